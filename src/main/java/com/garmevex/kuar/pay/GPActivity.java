/*
 * Runs one in-app purchase for the product id given in the launching intent, then closes itself.
 * onCreate reads the id and builds the billing processor. The processor's initialization callback
 * sets the ready flag and starts the purchase, so purchasing waits for that callback. The purchase
 * screen's result comes back through onActivityResult into the processor, which then calls the
 * success or error handler. Either handler finishes the activity, and onDestroy releases the
 * processor.
 */
package com.garmevex.kuar.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.garmevex.kuar.util.Logger2;
import com.garmevex.kuar.util.PrefStore;
import com.garmevex.kuar.RewardReporter;

public class GPActivity extends Activity {

    private BillingProcessor billingProcessor;
    /**
     * Set only by the initialization callback, and never reset.
     */
    private boolean billingReady = false;
    private String productId;
    private Intent intent;

    private void setupBillingProcessor() {
        // This check only logs; the processor is still built below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            Logger2.log("app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        billingProcessor = new BillingProcessor(GPActivity.this,
                "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler() {

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Logger2.log("Purchase Error: " + errorCode);
                // Every code other than item-unavailable is logged as a cancel.
                if (errorCode == Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE) {
                    Logger2.log("pay error");
                } else {
                    Logger2.log("pay cancel");
                }
                // Any error ends the activity, so nothing is retried here.
                finish();
            }

            @Override
            public void onBillingInitialized() {
                /*
                 * called when BillingProcessor was initialized and it's ready
				 * to purchase
				 */
                billingReady = true;
                // The purchase begins as soon as billing is ready, with no user action needed.
                startPurchase();
            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                /*
                 * called when requested PRODUCT ID was successfully purchased
				 */
                billingProcessor.consumePurchase(productId);
                Logger2.log("Purchase Product: " + productId);
                Logger2.log("pay success");
                // The key_pay flag keeps the paid state after this activity closes.
                PrefStore.putBoolean(GPActivity.this, "key_pay", true);
                RewardReporter.sendPaySuccess(GPActivity.this);
                finish();
            }

            @Override
            public void onPurchaseHistoryRestored() {
                /*
                 * called when purchase history was restored; logs all
				 * owned products and subscriptions
				 */
                for (String listedProductId : billingProcessor.listOwnedProducts()) {
                    Logger2.log("Owned Managed Product: " + listedProductId);
                }
                for (String subProductId : billingProcessor.listOwnedSubscriptions()) {
                    Logger2.log("Owned Subscription: " + subProductId);
                }
            }
        });
    }

    public void startPurchase() {
        // Calls made before initialization are dropped, not queued.
        if (!billingReady) {
            return;
        }
        billingProcessor.purchase(GPActivity.this, productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A false result means the request was not a billing one, so it goes to the default
        // handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // When the extra is missing, the activity finishes without creating a processor.
        String tmpProductId = intent.getStringExtra("product_id");
        if (tmpProductId != null) {
            productId = tmpProductId;
        } else {
            Logger2.log("ProductId cannot be empty");
            finish();
            return;
        }
        setupBillingProcessor();
    }

    @Override
    public void onDestroy() {
        // The processor is null when onCreate returned early for a missing id.
        if (billingProcessor != null) billingProcessor.release();

        super.onDestroy();
    }
}

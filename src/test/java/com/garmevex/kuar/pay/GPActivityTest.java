/*
 * Drives GPActivity against a fake billing service bound through Robolectric, then checks the
 * key_pay preference, the payment broadcast and whether the product was consumed.
 */
package com.garmevex.kuar.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.vending.billing.PlayBillingStub;
import com.garmevex.kuar.RewardReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
  /**
   * The owned list is the state the fake service reports in getPurchases and removes on
   * consumePurchase, shared by every buy call in one test.
   */
  private final PlayBillingStub store = new PlayBillingStub();

  private void buy(String productId) throws InterruptedException {
    // Registering the fake as the binder for the vending Billing component makes the activity's
    // bindService reach it.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Billing"), store);
    Intent intent = new Intent(app, GPActivity.class).putExtra("product_id", productId);
    GPActivity activity = Robolectric.buildActivity(GPActivity.class, intent).create().get();
    // The activity finishes only after asynchronous billing calls, so the loop sleeps and idles
    // the main looper for up to about 5 s, and the assert fails if it never finishes.
    for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(activity.isFinishing());
  }

  @Test
  public void ownedProductIsPaidAndConsumed() throws Exception {
    // With gold owned, the activity is expected to set key_pay, send one broadcast scoped to this
    // package and consume gold so the owned list empties.
    store.owned.add("gold");
    buy("gold");
    assertTrue(prefs.getBoolean("key_pay", false));
    Intent sent = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals(RewardReporter.ACTION_PAY_SUCCESS, sent.getAction());
    assertEquals(app.getPackageName(), sent.getPackage());
    assertTrue(store.owned.isEmpty());
  }

  @Test
  public void unpaidOrMissingProductPaysNothing() throws Exception {
    // Neither an unowned product nor a missing product id may set key_pay or broadcast, though the
    // activity must still finish both times.
    buy("gold");
    buy(null);
    assertFalse(prefs.contains("key_pay"));
    assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
  }
}

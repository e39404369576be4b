// Stand-in for the Play Store's billing service, which is not rebuilt here: it answers unpaid.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PlayBillingStub extends IInAppBillingService.Stub {

  public final ArrayList<String> owned = new ArrayList<>();

  public Bundle getBuyIntent(int v, String pkg, String sku, String type, String payload) {
    return response(owned.contains(sku) ? 7 : 1);
  }

  public Bundle getPurchases(int v, String pkg, String type, String token) {
    ArrayList<String> data = new ArrayList<>();
    for (String sku : "inapp".equals(type) ? owned : new ArrayList<String>())
      data.add(String.format("{\"orderId\":\"GPA.%1$s\",\"productId\":\"%1$s\",\"purchaseToken\":\"%1$s\","
          + "\"purchaseTime\":%2$d}", sku, System.currentTimeMillis()));
    Bundle b = response(0);
    b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
    return b;
  }

  public int consumePurchase(int v, String pkg, String token) {
    return owned.remove(token) ? 0 : 8;
  }

  private static Bundle response(int code) {
    Bundle b = new Bundle();
    b.putInt("RESPONSE_CODE", code);
    return b;
  }

  public int isBillingSupported(int v, String pkg, String type) { return 0; }
  /**
   * This fake returns null for SKU details, unlike the Play Store service, which answers with a
   * bundle carrying a response code.
   */
  public Bundle getSkuDetails(int v, String pkg, String type, Bundle b) { return null; }
  public int stub(int v, String pkg, String type) { return 0; }
  public Bundle getBuyIntentToReplaceSkus(int v, String pkg, List<String> o, String s, String t, String d) { return null; }
  public Bundle getBuyIntentExtraParams(int v, String pkg, String s, String t, String d, Bundle b) { return null; }
  public Bundle getPurchaseHistory(int v, String pkg, String t, String c, Bundle b) { return null; }
  public int isBillingSupportedExtraParams(int v, String pkg, String t, Bundle b) { return 0; }
}

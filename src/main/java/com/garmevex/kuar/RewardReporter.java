/*
 * Announces a completed payment with a broadcast limited to the app's own package.
 */
package com.garmevex.kuar;

import android.content.Context;
import android.content.Intent;

public class RewardReporter {

    public static final String ACTION_PAY_SUCCESS = "com.garmevex.kuar.PAY_SUCCESS";

    public static void sendPaySuccess(Context context) {
        context.sendBroadcast(new Intent(ACTION_PAY_SUCCESS).setPackage(context.getPackageName()));
    }
}

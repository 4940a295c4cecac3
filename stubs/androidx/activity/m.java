// Stand-in for a shrunk AndroidX/library helper class (androidx.activity.m): the shared question-server client and
// the billing library's log of failed billing calls.
package androidx.activity;

import android.util.Log;

import network.ApiClient;

public final class m {
    private static ApiClient client;

    public static synchronized ApiClient l() {
        if (client == null) {
            client = new ApiClient();
        }
        return client;
    }

    public static void B(int reason, int operation, com.android.billingclient.api.c_2 result) {
        Log.w("BillingClient", "call " + operation + " failed, reason " + reason + ": " + result.a + " " + result.b);
    }
}

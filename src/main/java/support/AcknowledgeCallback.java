/*
 * Receives the outcome of acknowledging a purchase. When the result's a field is 0,
 * checkPremiumStatus runs; otherwise a and b are only logged and the premium state is not read
 * again.
 */
package support;

import android.util.Log;

import com.android.billingclient.api.c_2;
import com.elrerel.harryquiz.homepage.MainActivity;

/** Answer to acknowledging a purchase: once acknowledged, the premium state is read again. */
public final class AcknowledgeCallback {
    private final MainActivity activity;

    public AcknowledgeCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onAcknowledged(c_2 result) {
        if (result.a == 0) {
            activity.checkPremiumStatus();
        } else {
            Log.d("MainActivity", "Acknowledge failed: " + result.a + " " + result.b);
        }
    }
}

// Stand-in for the ads SDK's logger.
package adsinternal;

import android.util.Log;

public final class AdsLog {
    public static void logDebug(String message) {
        Log.d("Ads", message);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logFailure(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

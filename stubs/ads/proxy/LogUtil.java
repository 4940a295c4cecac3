// Stand-in for the ads SDK's client logger.
package ads.proxy;

import android.util.Log;

public final class LogUtil {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

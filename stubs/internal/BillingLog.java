// Stand-in for the billing library's internal logger.
package internal;

import android.util.Log;

public final class BillingLog {
    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }
}

// Stand-in for the ads SDK's InterstitialAd (shrunk name x2.a_2); no real ads: loads succeed, showing displays nothing.
package x2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c3.b_2;
import q2.e_2;

public final class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.t(new a_2()));
    }

    public void d(Activity activity) {
    }
}

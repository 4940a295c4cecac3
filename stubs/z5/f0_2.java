// Stand-in for the image loader's Utils (shrunk name z5.f0_2): a() main-thread check, b(request) cache key.
package z5;

import android.os.Looper;

public final class f0_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    public static String b(v request) {
        // The key is just the uri or resource id; the image loader's key also encodes size and
        // transformations.
        return request.uri != null ? request.uri.toString() : "resource:" + request.resourceId;
    }
}

// Stand-in for the image loader's RequestCreator (shrunk name z5.w_2): loader a, request builder b.
package z5;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import imageload.LoadCallback;

public final class w_2 {
    public final s_2 a;
    public final v.a_2 b;

    w_2(s_2 loader, Uri uri) {
        this.a = loader;
        this.b = new v.a_2(uri);
    }

    public v a(long started) {
        return new v(b.a, b.b);
    }

    /** Loads into the view, then calls back on the main thread (at once when the image is cached). */
    public void b(ImageView view, LoadCallback callback) {
        f0_2.a();
        v request = a(System.nanoTime());
        // A null uri still reaches the loader and fails with a callback; the image loader cancels
        // and returns without calling back.
        String key = f0_2.b(request);
        Bitmap cached = a.f(key);
        a.a(view);
        if (cached != null) {
            view.setImageBitmap(cached);
            callback.onSuccess();
            return;
        }
        a.c(new c0_2(a, view, request, key) {
            @Override void complete(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
                callback.onSuccess();
            }

            @Override void error(Exception e) {
                callback.onError(e);
            }
        });
    }
}

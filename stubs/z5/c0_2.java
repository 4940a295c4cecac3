// Stand-in for the image loader's target action (shrunk name z5.c0_2): delivers a loaded image to its target.
package z5;

import android.graphics.Bitmap;

public class c0_2 {
    final Object target;
    final v request;
    final String key;

    public c0_2(s_2 picasso, b0_2 target, v request, String key) {
        this(picasso, (Object) target, request, key);
    }

    c0_2(s_2 picasso, Object target, v request, String key) {
        // Holds the target strongly; the image loader's action keeps only a weak reference.
        this.target = target;
        this.request = request;
        this.key = key;
    }

    void complete(Bitmap bitmap) {
        ((b0_2) target).b(bitmap);
    }

    void error(Exception e) {
        ((b0_2) target).a();
    }
}

// Stand-in for the image loader's Target (shrunk name z5.b0_2): a() failed, b(bitmap) loaded.
package z5;

import android.graphics.Bitmap;

public interface b0_2 {
    void a();

    void b(Bitmap bitmap);
}

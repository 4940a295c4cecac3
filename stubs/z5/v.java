// Stand-in for the image loader's Request (shrunk name z5.v) and its builder v.a_2 (a = uri, b = resource id).
package z5;

import android.net.Uri;

public final class v {
    public final Uri uri;
    public final int resourceId;

    public v(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public static final class a_2 {
        public Uri a;
        public int b;

        public a_2(Uri uri) {
            this.a = uri;
        }
    }
}

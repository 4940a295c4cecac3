// Stand-in for AndroidX ContextCompat (shrunk name z.a_2): colour and drawable lookup through the framework.
package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static final Object a = new Object();

    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static final class b_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}

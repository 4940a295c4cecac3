// Stand-in for AndroidX ViewCompat (layout direction, horizontal offset).
package viewsupport;

import android.view.View;

public final class ViewSupport {
    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static final class LayoutHelper {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}

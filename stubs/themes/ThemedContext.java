// Stand-in for AppCompat's ContextThemeWrapper (themeId = the theme it was made with).
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public final int themeId;

    public ThemedContext(Context base, int themeId) {
        super(base, themeId);
        this.themeId = themeId;
    }
}

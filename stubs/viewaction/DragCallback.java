// Stand-in for the drag helper's callback interface.
package viewaction;

import android.view.View;

public interface DragCallback {
    boolean dismissView(View child);
}

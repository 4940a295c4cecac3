/*
 * Slides a view off screen and hides it when the wrapped SwipeDismissBehavior reports, through s,
 * that the view may be dismissed. The side depends on behavior.d and on the view's layout
 * direction.
 */
package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import viewaction.DragCallback;
import viewsupport.ViewSupport;

public final class SwipeDismissCallback implements DragCallback
{
    public final SwipeDismissBehavior behavior;
    
    public SwipeDismissCallback(SwipeDismissBehavior behavior)
    {
        this.behavior = behavior;
    }

    @Override
    public final boolean dismissView(final View child)
    {
        boolean ret;

        // ret carries the result of behavior.s(child), and that result is what the method returns.
        if((ret = behavior.s(child)))
        {
            final boolean rtl = ViewSupport.LayoutHelper.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            final int direction = behavior.d;

            // Pick the side the view slides out to
            final boolean toLeft = direction == 0 && rtl || direction == 1 && !rtl;

            final int width = child.getWidth();

            // Moving by the full width leaves the view just outside its original bounds.
            ViewSupport.offsetHorizontally(child, toLeft ? -width : width);
            child.setAlpha(0f);

            Objects.requireNonNull(behavior);
        }

        return ret;
    }

}

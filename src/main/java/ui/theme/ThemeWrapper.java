/*
 * Wraps a context in a ThemedContext when a materialThemeOverlay is set in the view attributes or
 * default style. It then reapplies the view's own theme attribute on top, so an explicit theme
 * still wins over the overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elrerel.harryquiz.R;

import themes.ThemedContext;

public final class ThemeWrapper
{

    /**
     * Resolves a Material {@code materialThemeOverlay} and wraps the context with the
     * theme overlay.
     *
     * @return New themed context if a theme overlay was set, otherwise returns the original
     *     context.
     */
    
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // defStyleAttr and defStyleRes are included, so the overlay can come from a default style
        // as well as from attrs.
        final TypedArray materialthemeoverlay = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        final int overlayThemeResourceId      = materialthemeoverlay.getResourceId(0, 0);
        materialthemeoverlay.recycle();
        // A context already wrapped with this same overlay is returned unchanged rather than
        // wrapped twice.
        final boolean hasOverlay              = context instanceof ThemedContext && ((ThemedContext) context).themeId == overlayThemeResourceId;

        if (overlayThemeResourceId != 0 && !hasOverlay)
        {
            final ThemedContext wrappedContext = new ThemedContext(context, overlayThemeResourceId);
            
            // Only attrs and the theme are consulted for the view's theme, not the default style.
            final TypedArray theme      = context.obtainStyledAttributes(attrs, themeAttrs);
            final int requestedTheme    = theme.getResourceId(0, 0);
            final int defaultStyle      = theme.getResourceId(1, 0);
            theme.recycle();

            // Index 0, android:theme, wins. With it unset and R.attr.theme set, the latter is
            // used.
            int themeToApply = requestedTheme != 0 ? requestedTheme : defaultStyle;
            
            if (themeToApply != 0)
            {
                // Force lets the view's theme override values the overlay set.
                wrappedContext.getTheme().applyStyle(themeToApply, true /* force */);
            }

            return wrappedContext;
        }

        return context;
    }

    /**
     * Order matters: getResourceId indexes 0 and 1 refer to these two entries.
     */
    public static final int[] themeAttrs       = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs     = new int[]{R.attr.materialThemeOverlay};
}

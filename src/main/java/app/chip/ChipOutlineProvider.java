/*
 * Supplies a view outline taken from the chip it was built with: getOutline copies the chip's r
 * outline when r is set and otherwise sets the outline's alpha to zero.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * {@link ViewOutlineProvider} which takes the outline from the chip's drawable.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        if (chip.r != null) {
            chip.r.getOutline(outline);
            return;
        }
        outline.setAlpha(0.0f);
    }
}

package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Forwards changes of the checked state to the listeners held by this Chip.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    /**
     * Either target may be null and is then skipped. For each change, w is always notified before
     * v, and v receives the original button and state.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.w != null) {
            chip.w.onCheckedStateChanged();
        }
        if (chip.v != null) {
            chip.v.onCheckedChanged(buttonView, isChecked);
        }
    }
}

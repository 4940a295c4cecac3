/*
 * Plays the click sound, builds a SettingsDialog wired to a ClickSoundCallback for the same
 * activity, clears the window background and shows the dialog.
 */
package actions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.billing.ClickSoundCallback;
import app.dialog.SettingsDialog;

import com.elrerel.harryquiz.homepage.MainActivity;

/** The home screen's settings icon: opens the settings dialog, whose actions end in a click sound. */
public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public SettingsClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        Dialog dialog = new SettingsDialog(activity, new ClickSoundCallback(activity));
        // When the dialog has no window the guard skips the background change. A transparent
        // background leaves only the layout's own drawn shape visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}

/*
 * Builds an AlertDialog on the settings dialog's context with the app name, the about text and a
 * Close button that just dismisses. It then calls the settings listener without waiting for the
 * alert to close.
 */
package ui.actions;

import android.app.AlertDialog;
import android.view.View;

import app.dialog.SettingsDialog;

import com.elrerel.harryquiz.R;

/** The settings dialog's about row: shows the about text, then the dialog's callback runs. */
public final class AboutClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;
    public final int type;

    public AboutClickListener(SettingsDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(dialog.getContext()).setTitle(R.string.app_name).setMessage(R.string.about_message)
                .setNegativeButton("Close", null).show();
        dialog.listener.onAction();
    }
}

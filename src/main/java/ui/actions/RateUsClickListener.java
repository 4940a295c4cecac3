/*
 * Opens the store listing for this app's own package name through an ACTION_VIEW intent, then runs
 * the dialog's listener.
 */
package ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.SettingsDialog;

/** The settings dialog's rate-us row: opens the app's store page, then the dialog's callback runs. */
public final class RateUsClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;
    public final int type;

    public RateUsClickListener(SettingsDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Context context = dialog.context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // NEW_TASK lets startActivity work even when dialog.context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the view intent, this throws ActivityNotFoundException and the
        // listener below is not called.
        context.startActivity(intent);
        dialog.listener.onAction();
    }
}

/*
 * Reports the outcome of an update check back to the settings dialog. Each of the three outcomes
 * restores the update icon, hides the progress bar and shows a toast. showLoading does the reverse
 * swap while the check runs.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elrerel.harryquiz.R;

import app.quiz.AppUtils;

public final class UpdateCheckCallback implements AppUtils.UpdateListener {

	public final ImageView icon;
	public final ProgressBar progressBar;
	public final SettingsDialog dialog;

	public UpdateCheckCallback(ImageView icon, ProgressBar progressBar, SettingsDialog dialog) {
		super();
		this.icon = icon;
		this.progressBar = progressBar;
		this.dialog = dialog;
	}

	@Override
	public void onNoUpdate() {
		icon.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Context context = dialog.context;
		Toast.makeText(context,
			context.getString(R.string.noUpdates), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError() {
		icon.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Context context = dialog.context;
		// Errors and finished updates use a long toast; the no-update case uses a short one.
		Toast.makeText(context,
			context.getString(R.string.somethingWentWrong), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onUpdateDone() {
		icon.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Context context = dialog.context;
		Toast.makeText(context,
			context.getString(R.string.updateSucess), Toast.LENGTH_LONG).show();
	}

	/**
	 * UpdateCheckListener calls this before the request is queued, so the spinner shows while the
	 * check is pending.
	 */
	public void showLoading() {
		icon.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
}

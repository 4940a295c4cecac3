package app.billing;

import com.elrerel.harryquiz.homepage.MainActivity;

import app.dialog.SettingsDialog;

public final class BillingRetryCallback implements SettingsDialog.Listener {
	public final MainActivity activity;

	public BillingRetryCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Retry here does nothing but call playClickSound on the activity.
	 */
	@Override // app.dialog.SettingsDialog.Listener
	public final void onRetry() {
		MainActivity mainActivity = activity;
		int ignored = MainActivity.defaultValue;
		mainActivity.playClickSound();
	}
}

package app.billing;

import com.elrerel.harryquiz.homepage.MainActivity;

import app.dialog.SettingsDialog;

public final class BillingRetryCallback implements SettingsDialog.SettingsListener {
	public final MainActivity activity;

	public BillingRetryCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Retry here does nothing but call playClickSound on the activity.
	 */
	@Override // app.dialog.SettingsDialog.SettingsListener
	public final void onAction() {
		MainActivity mainActivity = activity;
		int ignored = MainActivity.DEFAULT_VALUE;
		mainActivity.playClickSound();
	}
}

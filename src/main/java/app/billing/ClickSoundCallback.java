/*
 * Connects the settings dialog to the home activity, so that each completed settings action, such
 * as about or rate-us, ends with the activity's click sound.
 */
package app.billing;

import com.elrerel.harryquiz.homepage.MainActivity;

import app.dialog.SettingsDialog;

public final class ClickSoundCallback implements SettingsDialog.SettingsListener {
	public final MainActivity activity;

	public ClickSoundCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * A settings action ends here, which does nothing but call playClickSound on the activity.
	 */
	@Override // app.dialog.SettingsDialog.SettingsListener
	public final void onAction() {
		activity.playClickSound();
	}
}

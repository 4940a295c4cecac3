/*
 * Asks the user to rate the app with three text buttons and acts on the choice in onClick. Every
 * click ends in dismiss. The callback runs only for the yes, no and remind-me-later ids.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrerel.harryquiz.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RateUsDialog extends Dialog implements View.OnClickListener {

	public final Context context;
	public final Function0<Unit> callback;

	 public RateUsDialog(Context activity, Function0<Unit> callback) {
          super(activity);
          this.context = activity;
          this.callback = callback;
     }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.rate_us_dialogue);

		TextView yesBtn = findViewById(R.id.yes);
		TextView noBtn = findViewById(R.id.no);
		TextView remindMeLaterBtn = findViewById(R.id.remindMeLater);

		yesBtn.setOnClickListener(this);
		noBtn.setOnClickListener(this);
		remindMeLaterBtn.setOnClickListener(this);
	}

	@SuppressLint("ApplySharedPref")
	@Override
	public void onClick(View v) {

		int id = v.getId();

		switch (id) {
			default:
				break;
			// Remind-me-later dismisses before invoking the callback, then reaches the shared
			// dismiss below a second time. The other two buttons invoke the callback first.
			case R.id.remindMeLater:
				dismiss();
				callback.invoke();
				break;
			case R.id.no:
				// No records dialogue_pref as true in Harry_Quiz_prefs, written with both apply
				// and commit.
				final SharedPreferences prefs = context.getSharedPreferences("Harry_Quiz_prefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefEditor = prefs.edit();
				prefEditor.putBoolean("dialogue_pref", true);
				prefEditor.apply();
				prefEditor.commit();
				callback.invoke();
				break;

			case R.id.yes:
				// Yes opens the Play Store details page for this package. FLAG_ACTIVITY_NEW_TASK
				// is set because the context passed in need not be an Activity.
				String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setData(Uri.parse(url));
				context.startActivity(i);
				callback.invoke();
				break;

		}
		dismiss();
	}
}

/*
 * Click handler for an exit dialog's view: a click closes the AlertDialog and then finishes the
 * owning MainActivity.
 */
package app.billing;

import android.app.AlertDialog;
import android.view.View;

import com.elrerel.harryquiz.homepage.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final MainActivity owner;

	public ExitDialogClickListener(AlertDialog alertDialog, MainActivity mainActivity) {
		this.dialog = alertDialog;
		this.owner = mainActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Throws if owner is null, before the dialog is touched.
		Intrinsics.checkNotNullParameter(owner, "this$0");
		dialog.dismiss();
		owner.finish();
	}
}

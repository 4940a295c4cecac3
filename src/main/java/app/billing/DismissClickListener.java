/*
 * Shared dialog click handler that closes the dialog on any button, since onClick ignores which
 * and only calls dismiss.
 */
package app.billing;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public static final DismissClickListener INSTANCE = new DismissClickListener();

	@Override // android.content.DialogInterface.OnClickListener
	public final void onClick(DialogInterface dialogInterface, int which) {
		Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
		dialogInterface.dismiss();
	}
}

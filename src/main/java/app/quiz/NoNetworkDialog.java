/*
 * Shows a dialog without a title bar, using the no_network_dailogue layout, and dismisses it when
 * its closeImg view is tapped.
 */
package app.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.elrerel.harryquiz.R;

public final class NoNetworkDialog extends Dialog {
    public NoNetworkDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title bar; it must be requested before setContentView, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.no_network_dailogue);
        // findViewById returns null if the layout lacks closeImg, and this call would then throw
        // NullPointerException.
        findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NoNetworkDialog.this.dismiss();
            }
        });
    }
}

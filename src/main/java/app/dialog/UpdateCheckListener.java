/*
 * Handles taps on the settings dialog's update row. With a network, it shows the spinner and
 * queues a version request whose VersionCheckCallback reports through AppUtils to an
 * UpdateCheckCallback. Without a network, it keeps the icon visible, hides the spinner and shows a
 * no-network toast.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elrerel.harryquiz.R;

import androidx.activity.m;

import app.quiz.AppUtils;

import app.quiz.VersionCheckCallback;

import api.ApiComponent;

public final class UpdateCheckListener implements View.OnClickListener {
	public final SettingsDialog dialog;
     public final ProgressBar progressBar;
     public final ImageView updateIcon;

     public UpdateCheckListener(SettingsDialog dialog, ProgressBar progressBar, ImageView updateIcon) {
          super();
          this.dialog = dialog;
          this.progressBar = progressBar;
          this.updateIcon = updateIcon;
     }

     @Override
     public void onClick(View v) {
          Context context = dialog.context;
          // This AppUtils instance only tests connectivity. A second instance, bound to the
          // callback, goes with the request.
          if (new AppUtils(context).isNetworkAvailable()) {

               UpdateCheckCallback downloadListener = new UpdateCheckCallback(updateIcon, progressBar, dialog);
               AppUtils utils = new AppUtils(context, downloadListener);
               // The loading state is set before the request is queued, and the callback's outcome
               // methods later undo it.
               downloadListener.showLoading();
               ((ApiComponent) m.l().b()).getApi().enqueue(new VersionCheckCallback(utils));
          } else {
               progressBar.setVisibility(View.GONE);
               updateIcon.setVisibility(View.VISIBLE);
               Toast.makeText(context, context.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
          }
     }
}

/*
 * Builds the settings dialog. One QuizPreferences instance is shared by the three toggle
 * listeners, each row gets its own click listener, and the music, notification and orientation
 * rows are first drawn from the stored values. The toggle listeners later redraw the same icon and
 * text views they are given. The initial icon-and-label pairs here must therefore stay in step
 * with those in SettingToggleListener and OrientationToggleListener. The SettingsListener receives
 * onAction from the notification and music toggles.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elrerel.harryquiz.R;

import app.quiz.QuizPreferences;

import androidx.core.content.ContextCompat;

import ui.actions.AboutClickListener;

import ui.actions.RateUsClickListener;

import ui.click.DialogClickListener;

import ui.click.FeedbackClickListener;

import ui.click.MenuClickListener;

public final class SettingsDialog extends Dialog {
     public final SettingsListener listener;
     public final Context context;
     public static final int NONE = 0;

     public SettingsDialog(Context context, SettingsListener listener) {
          super(context);
          this.context = context;
          this.listener = listener;
     }
     /**
      * Implemented by the dialog's owner. SettingToggleListener calls it on each notification or
      * music tap.
      */
     public  interface SettingsListener {
          void onAction();
     }
     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          setContentView(R.layout.settings_layout);

          // Passed to all three toggle listeners, so they read and write through the same
          // preferences object.
          QuizPreferences prefManager = new QuizPreferences(context);

          CardView music = findViewById(R.id.music);
          ImageView musicIcon = findViewById(R.id.music_icon);
          TextView musicTxt = findViewById(R.id.music_txt);
          ImageView notificationIcon = findViewById(R.id.notification_icon);
          TextView notificationTxt = findViewById(R.id.notification_txt);
          ImageView orientationIcon = findViewById(R.id.orientation_icon);
          TextView orientationTxt = findViewById(R.id.orientation_txt);
          LinearLayout moreApps = findViewById(R.id.more_apps_txt);
          LinearLayout rateUs = findViewById(R.id.rate_us_txt);
          LinearLayout feedback = findViewById(R.id.feedback_txt);
          LinearLayout shareApp = findViewById(R.id.share_app_txt);
          LinearLayout aboutUs = findViewById(R.id.about_us_txt);
          LinearLayout notification = findViewById(R.id.notification);
          LinearLayout orientation = findViewById(R.id.orientation);
          LinearLayout updateTxt = findViewById(R.id.update_txt);
          ProgressBar progressBar = findViewById(R.id.updateProgress);
          ImageView updateIcon = findViewById(R.id.updateIcon);

          // The progress bar starts hidden. UpdateCheckCallback.showLoading swaps it with the
          // update icon once a check begins.
          progressBar.setVisibility(View.GONE);
          updateTxt.setOnClickListener(new UpdateCheckListener(this, progressBar, updateIcon));
          // This parameter order, dialog before preferences, selects the notification mode of
          // SettingToggleListener.
          notification.setOnClickListener(new SettingToggleListener(this, prefManager, notificationIcon, notificationTxt));
          orientation.setOnClickListener(new OrientationToggleListener(prefManager, orientationIcon, this, orientationTxt));

          aboutUs.setOnClickListener(new AboutClickListener(this, 6));
          shareApp.setOnClickListener(new MenuClickListener(this, 3));
          moreApps.setOnClickListener(new DialogClickListener(this, 4));
          rateUs.setOnClickListener(new RateUsClickListener(this, 3));
          feedback.setOnClickListener(new FeedbackClickListener(this, 3));

          // The music row shows the unmuted icon with the turn-off text when sound is on, and the
          // muted pair otherwise. These are the same pairs SettingToggleListener applies after a
          // tap.
          if (prefManager.isSoundOn()) {
               musicIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unmuted_icon));
               musicTxt.setText(context.getString(R.string.turnOfMusic));

          } else {
               musicIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.muted_icon));
               musicTxt.setText(context.getString(R.string.turnOnMusic));
          }
          // The notification row follows the same scheme, keyed on is_notification_allowed.
          if (prefManager.isNotificationAllowed()) {
               notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_allowed));
               notificationTxt.setText(context.getString(R.string.turnOfNotification));
          } else {
               notificationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_not_allowed));
               notificationTxt.setText(context.getString(R.string.turnOnNotification));
          }
          // The orientation row uses the same pairs as OrientationToggleListener.
          if (prefManager.isDefaultOrientation()) {
               orientationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.portrait_mode));
               orientationTxt.setText(context.getString(R.string.landscapeMode));
          } else {
               orientationIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ladscape_mode));
               orientationTxt.setText(context.getString(R.string.portraitMode));
          }

          // Putting the preferences first selects the music mode. The row is wired last, after its
          // icon and text have been drawn.
          music.setOnClickListener(new SettingToggleListener(prefManager, this, musicIcon, musicTxt));
     }

}

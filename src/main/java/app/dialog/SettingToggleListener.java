/*
 * One click handler serves both the notification and music rows of SettingsDialog, and the
 * constructor used sets the mode. The two constructors differ only in the order of their first two
 * parameters. Each click flips a boolean preference, writes it, and refreshes the row's icon and
 * label from the value read back. The notification path also schedules or cancels the reminder
 * alarm. Both paths call the dialog's SettingsListener.onAction: before the write for
 * notifications, and after the icon update for music.
 */
package app.dialog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.others.NotificationReceiver;

import app.quiz.AppUtils;

import app.quiz.QuizPreferences;

import androidx.core.content.ContextCompat;

public final class SettingToggleListener implements View.OnClickListener {

     public final QuizPreferences prefsManager;

     public final ImageView icon;

     public final TextView label;

     public final SettingsDialog dialog;

     // 0 toggles notifications, 1 toggles music
     public final int mode;

     /**
      * This constructor, with the dialog first, selects the notification mode; SettingsDialog uses
      * it for the notification row.
      */
     public SettingToggleListener(SettingsDialog dialog, QuizPreferences prefsManager, ImageView icon, TextView label) {
          this.mode = 0;
          this.dialog = dialog;
          this.prefsManager = prefsManager;
          this.icon = icon;
          this.label = label;
     }

     /**
      * This constructor, with the preferences first, selects the music mode.
      */
     public SettingToggleListener(QuizPreferences prefsManager, SettingsDialog dialog, ImageView icon, TextView label) {
          this.mode = 1;
          this.prefsManager = prefsManager;
          this.dialog = dialog;
          this.icon = icon;
          this.label = label;
     }

     @Override
     public void onClick(View view) {
          QuizPreferences prefsManager;
          SettingsDialog dialog;
          ImageView icon;
          TextView label;
          // Any mode other than 0 falls through to the music branch.
          switch (this.mode) {
               case 0:
                    dialog = this.dialog;
                    prefsManager = this.prefsManager;
                    icon = this.icon;
                    label = this.label;
                    dialog.listener.onAction();
                    // A missing is_notification_allowed key counts as true, so the first tap turns
                    // notifications off.
                    boolean isNotificationAllowed = prefsManager.prefs.getBoolean("is_notification_allowed", true);
                    SharedPreferences.Editor editor = prefsManager.prefs.edit();
                    editor.putBoolean("is_notification_allowed", !isNotificationAllowed);
                    editor.apply();

                    editor.commit();
                    if (prefsManager.isNotificationAllowed()) {
                         // On API 23 and above, turning notifications on calls
                         // AppUtils.scheduleNotification. On older releases only the icon and
                         // label change.
                         if (Build.VERSION.SDK_INT >= 23) {
                              AppUtils notificationHelper = new AppUtils(dialog.context);
                              notificationHelper.scheduleNotification();
                         }
                         icon.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.notification_allowed));
                         label.setText(dialog.context.getString(R.string.turnOfNotification));
                    } else {
                         // AlarmManager.cancel removes only alarms whose intent matches this one
                         // by filterEquals, with the same request code 0, so this clears an alarm
                         // set with an equal NotificationReceiver broadcast. The PendingIntent
                         // itself is then cancelled too.
                         Intent notificationintent = new Intent(dialog.context, NotificationReceiver.class);
                         PendingIntent pendingIntent = PendingIntent.getBroadcast(dialog.context, 0, notificationintent, PendingIntent.FLAG_IMMUTABLE);
                         AlarmManager alarmManager = (AlarmManager) dialog.context.getSystemService(Context.ALARM_SERVICE);
                         alarmManager.cancel(pendingIntent);
                         pendingIntent.cancel();
                         icon.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.notification_not_allowed));
                         label.setText(dialog.context.getString(R.string.turnOnNotification));
                    }

                    return;

               default:
                    prefsManager = this.prefsManager;
                    dialog = this.dialog;
                    icon = this.icon;
                    label = this.label;
                    // The sound key also defaults to true, so a first tap mutes.
                    boolean musicState = prefsManager.prefs.getBoolean("sound", true);
                    SharedPreferences.Editor editorPrefs = prefsManager.prefs.edit();
                    if (musicState) {
                         editorPrefs.putBoolean("sound", false);
                    } else {
                         editorPrefs.putBoolean("sound", true);
                    }
                    editorPrefs.apply();
                    editorPrefs.commit();
                    if (prefsManager.isSoundOn()) {
                         icon.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.unmuted_icon));
                         label.setText(dialog.context.getString(R.string.turnOfMusic));

                    } else {
                         icon.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.muted_icon));
                         label.setText(dialog.context.getString(R.string.turnOnMusic));
                    }

                    // In music mode, onAction is called only after the new icon and label are set.
                    dialog.listener.onAction();
                    return;

          }
     }
}

/*
 * Handles clicks on the orientation row of SettingsDialog. Each click flips the stored
 * default_orientation flag, then sets the row's icon and label to match the value read back
 * through QuizPreferences.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerel.harryquiz.R;

import app.quiz.QuizPreferences;

import androidx.core.content.ContextCompat;

public final class OrientationToggleListener implements View.OnClickListener {

     public final QuizPreferences prefsManager;

     public final ImageView icon;

     public final SettingsDialog dialog;

     public final TextView label;

     public OrientationToggleListener(QuizPreferences prefsManager, ImageView icon, SettingsDialog dialog, TextView label) {
          super();
          this.prefsManager = prefsManager;
          this.icon = icon;
          this.dialog = dialog;
          this.label = label;
     }

     @SuppressLint("ApplySharedPref")
     @Override
     public void onClick(View view) {
          // A missing key counts as true, so the first tap stores false.
          boolean isDefaultOrientation = prefsManager.prefs.getBoolean("default_orientation", true);
          SharedPreferences.Editor editor = prefsManager.prefs.edit();
          editor.putBoolean("default_orientation", !isDefaultOrientation);
          editor.apply();
          editor.commit();
          // True pairs the portrait_mode icon with the landscapeMode label, and false pairs the
          // ladscape_mode icon with portraitMode. These match the pairs SettingsDialog draws when
          // it opens, so a tap and a reopen show the same state.
          if (prefsManager.isDefaultOrientation()) {
               icon.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.portrait_mode));
               label.setText(dialog.context.getString(R.string.landscapeMode));
          } else {
               icon.setImageDrawable(ContextCompat.getDrawable(dialog.context, R.drawable.ladscape_mode));
               label.setText(dialog.context.getString(R.string.portraitMode));
          }
     }

}

/*
 * Shows the milestone dialog with a slide animation and the next milestone target. When the dialog
 * is created as unlocked, it also raises the stored target by 200, adds 100 coins and shows the
 * unlocked section, with confetti depending on a stored flag. All values live in shared
 * preferences. The continue image is handled by DialogClickListener and becomes clickable through
 * ClickableAnimationListener when the animation ends.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrerel.harryquiz.R;

import ui.click.DialogClickListener;

@SuppressLint("ApplySharedPref")
public final class MilestoneDialog extends Dialog {
     public final Context context;
     public final boolean unlocked;
     public final MilestoneDialog.MilestoneListener listener;

     /**
      * Sets the given image clickable when the animation it listens to ends. The other two
      * callbacks do nothing.
      */
     public static final class ClickableAnimationListener implements Animation.AnimationListener {

          public final ImageView view;

          public ClickableAnimationListener(ImageView view) {
               this.view = view;
          }

          @Override
          public void onAnimationEnd(Animation animation) {
               view.setClickable(true);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }

          @Override
          public void onAnimationStart(Animation animation) {
          }
     }

     public MilestoneDialog(Activity activity, Context context, boolean unlocked, MilestoneDialog.MilestoneListener listener) {
          super(activity);
          this.context = context;
          this.unlocked = unlocked;
          this.listener = listener;
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          setContentView(R.layout.milestone_dailog);
          // Milestone and coin values are read from and written to "Harry_Quiz_prefs", the same
          // file name RateUsDialog writes to.
          SharedPreferences prefs = context.getSharedPreferences("Harry_Quiz_prefs", Context.MODE_PRIVATE);
          LinearLayout milestoneLayout = findViewById(R.id.milestoneLayout);
          Animation animation = AnimationUtils.loadAnimation(context, R.anim.to_bottom);
          LinearLayout mileStoneUnlockedLayout = findViewById(R.id.mileStoneUnlockedLayout);
          ImageView milestoneContinue = findViewById(R.id.milestoneContinue);
          View confetti = findViewById(R.id.milestoneUnlockedAnimation);
          milestoneLayout.startAnimation(animation);

          milestoneContinue.setOnClickListener(new DialogClickListener(this, 3));
          Log.d("Constraints", "In milestone function");
          if (unlocked) {
               // Confetti shows only when default_orientation is true. That is also the value used
               // when the key is unset.
               boolean isLandscape = prefs.getBoolean("default_orientation", true);
               if (isLandscape)
                    confetti.setVisibility(View.VISIBLE);
               else confetti.setVisibility(View.GONE);

               mileStoneUnlockedLayout.setVisibility(View.VISIBLE);
               // Worked example: with no stored value the target reads as 100, 200 is added, and
               // 300 is written, which is the figure the message below then shows.
               int score = prefs.getInt("next_milestone_score", 100);
               SharedPreferences.Editor editPrefs = prefs.edit();
               editPrefs.putInt("next_milestone_score", score += 200);
               editPrefs.apply();
               editPrefs.commit();
               SharedPreferences.Editor editor = prefs.edit();
               // Coins default to 200 before the 100 bonus, so a first unlock stores 300. The
               // score >= 0 check skips the write if the sum has overflowed to a negative value.
               score = prefs.getInt("coins", 200) + 100;
               if (score >= 0) {
                    editor.putInt("coins", score);
               }
               editor.apply();

               editor.commit();
          } else {
               mileStoneUnlockedLayout.setVisibility(View.GONE);
               confetti.setVisibility(View.GONE);
          }
          // This is read after the unlocked branch, so it shows the raised target when unlocked
          // and the stored one otherwise. apply has already updated the in-memory values.
          int milestoneScore = prefs.getInt("next_milestone_score", 100);
          TextView nextMilestoneMessage = findViewById(R.id.milestoneTxt);
          nextMilestoneMessage.setText(context.getString(R.string.nextMilestoneMessage, milestoneScore));
          milestoneLayout.startAnimation(animation);
          // The listener makes the continue image clickable once the animation ends.
          animation.setAnimationListener(new ClickableAnimationListener(milestoneContinue));
     }

     /**
      * Starts the purchase of the listed products. HideAndDismissListener casts the listener to
      * PurchaseFlowLauncher, so it must be one there.
      */
     public interface MilestoneListener {
          void launchPurchase(java.util.List list);
     }
}

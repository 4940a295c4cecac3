/*
 * Click handler whose action depends on the type code. Type 0 opens ChallengeList for part 5 after
 * logging analytics. Type 1 closes the Challenge activity. Type 2 shows an exit-confirmation
 * dialog from MainActivity. Type 3 animates the milestone dialog away. Type 4 opens a store page
 * from the settings dialog. Any other type dismisses an AlertDialog. The target is cast per
 * branch, so its class must match the type given at construction.
 */
package ui.click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengelist.ChallengeList;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;

import app.billing.ExitDialogClickListener;
import app.dialog.HideAndDismissListener;
import app.dialog.MilestoneDialog;
import app.dialog.SettingsDialog;


public final class DialogClickListener implements View.OnClickListener
{
    /**
     * Object whose class depends on type, such as an activity, a dialog or an AlertDialog.
     */
    public final Object target;
    
    public final int type;
    
    public DialogClickListener(Object target, int type)
    {
        this.type    = type;
        this.target  = target;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch (type)
        {
            case 0 :
            {
                final ChallengeParts arg = (ChallengeParts) target;
    
                //...Firebase Analytics...//
                Bundle bundle = new Bundle();
                bundle.putString("In_Challenge_Part_clicked", "Part5");
                FirebaseAnalytics.getInstance(arg).logEvent("Most_Clicked_Part", bundle);
    
    
                Intent intent = new Intent(arg.getApplicationContext(), ChallengeList.class);
    
                // The "part" extra carries the part5 string for ChallengeList.
                intent.putExtra("part", arg.getString(R.string.part5));
    
                arg.startActivity(intent);
    
                break;
            }
            case 1 :
            {
                final Challenge arg = (Challenge) target;
                
                // Only finishes the activity; no result or intent is sent back.
                arg.finish();
                
                break;
            }
            case 2:
            {
                final MainActivity activity = (MainActivity) target;
    
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Inflated with a null parent, because the AlertDialog hosts the view.
                final View exitDialogView = activity.getLayoutInflater().inflate(R.layout.exit_dailogue, null);
    
                final ImageView yesButton = exitDialogView.findViewById(R.id.yes);
    
                final ImageView noButton = exitDialogView.findViewById(R.id.no);
    
                builder.setView(exitDialogView);
                final AlertDialog dialog = builder.create();
    
                // Not cancelable, so back or an outside touch does not close it; only the yes and
                // no buttons act.
                dialog.setCancelable(false);
                if (dialog.getWindow() != null)
                {
                    // A transparent ColorDrawable, so only the inflated layout's own
                    // background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
    
                // The yes button gets the dialog and the activity, so its handler can act on both.
                yesButton.setOnClickListener(new ExitDialogClickListener(dialog, activity));
    
                // Type 4 falls into MenuClickListener's default branch, which casts the target to
                // AlertDialog and dismisses it.
                noButton.setOnClickListener(new MenuClickListener(dialog, 4));
                
                
                // The click sound plays after the dialog is shown.
                activity.playClickSound();
    
                break;
            }
            case 3 : // ShowMileStone
            {
                final MilestoneDialog dialog = (MilestoneDialog) target;
                
                // Loaded from the dialog's context, because this target is a dialog rather than an
                // activity.
                final Animation downfadeAnimation = AnimationUtils.loadAnimation(dialog.context, R.anim.to_bottom_and_out);
    
                final LinearLayout unlockLayout = dialog.findViewById(R.id.mileStoneUnlockedLayout);
                final View milestonelottie  = dialog.findViewById(R.id.milestoneUnlockedAnimation);
    
                final View main = dialog.findViewById(R.id.milestoneLayout);
    
                // Dismiss popup
                main.startAnimation(downfadeAnimation);
    
                // HideAndDismissListener gets the dialog and the three views, so it can act on
                // them when the fade-out animation ends.
                downfadeAnimation.setAnimationListener(new HideAndDismissListener(dialog, unlockLayout, milestonelottie, main));
                
                break;
            }
            case 4 :
            {
                final SettingsDialog dialog = (SettingsDialog) target;
    
                final Context arg = dialog.context;
    
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the dialog's context may not be an Activity, and
                // starting an activity from a non-Activity context requires it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                //...Adding Uri to intent...//
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
    
                arg.startActivity(intent);
    
                // The settings dialog's listener is told after the store intent is launched.
                dialog.listener . onAction();

                break;
            }
            default :
            {
                // Used for any type above 4.
                final AlertDialog arg = (AlertDialog) target;
    
                arg.dismiss();
                
                break;
            }
        }

    }

}

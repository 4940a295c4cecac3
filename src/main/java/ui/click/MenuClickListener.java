/*
 * Click handler whose action depends on the type code. Type 0 opens ChallengeList for part 4. Type
 * 1 retries a Challenge connection after a delay. Type 2 starts PlayActivity from MainActivity
 * when the network is up. Type 3 shares a store link from the settings dialog. Any other type
 * dismisses an AlertDialog. The target is cast per branch, so its class must match the type given
 * at construction.
 */
package ui.click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengelist.ChallengeList;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import app.dialog.SettingsDialog;
import app.quiz.AppUtils;

import tasks.ChallengeTask;

public final class MenuClickListener implements View.OnClickListener
{
    public final Object target;
    
    public final int type;
    
    public MenuClickListener(Object target, int type)
    {
        this.type    = type;
        this.target  = target;
    }
    
    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0 :
            {
                final ChallengeParts arg = (ChallengeParts) target;
    
                //...Firebase Analytics...//
                Bundle bundle = new Bundle();
                bundle.putString("In_Challenge_Part_clicked", "Part4");
                FirebaseAnalytics.getInstance(arg).logEvent("Most_Clicked_Part", bundle);
    
    
                Intent intent = new Intent(arg.getApplicationContext(), ChallengeList.class);
    
                // The "part" extra carries the part4 string for ChallengeList.
                intent.putExtra("part", arg.getString(R.string.part4));
    
                arg.startActivity(intent);
                
                break;
            }
            case 1 :// MingameRetry
            {
                final Challenge arg = (Challenge) target;
    
                ProgressBar progressBar = arg.findViewById(R.id.progressBar);
                // The loading state is shown and the retry image hidden before the delayed task
                // runs, so the retry can't be tapped again meanwhile.
                progressBar.setVisibility(View.VISIBLE);
    
                TextView textView = arg.findViewById(R.id.loadingText);
                textView.setText("Connecting Please Wait...");
    
                arg.tryAgainImg.setVisibility(View.GONE);
    
                // The Handler is created in onClick, so it binds to the UI thread's looper.
                // ChallengeTask with code 3 runs there 2000 ms later.
                new Handler().postDelayed(new ChallengeTask(arg, 3), 2000);
                
                break;
            }
            case 2 : // Start Game
            {
                final MainActivity activity = (MainActivity) target;
    
                AppUtils appUtils = new AppUtils(activity.getApplicationContext());
                if (appUtils.isNetworkAvailable())
                {
                    Intent gameIntent = new Intent(activity.getApplicationContext(), PlayActivity.class);
                    activity.startActivity(gameIntent);
                }
                else
                {
                    // Without a network, PlayActivity is not started.
                    activity.showInfoDialog();
                }
                
                break;
            }
            case 3 : // Share
            {
                final SettingsDialog dialog = (SettingsDialog) target;
    
                final Context arg = dialog.context;
    
                String appPackageName = arg.getPackageName();
                // The share text is the shareApp string, a blank line, then a store details link
                // built from this app's package name.
                String shareBody = arg.getString(R.string.shareApp)
                        + "\n" +
                        " \n" + "https://play.google.com/store/apps/details?id=" + appPackageName;
    
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    
                // Both the inner intent and the chooser carry NEW_TASK, because the dialog's
                // context may not be an Activity.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                Intent intent = Intent.createChooser(sharingIntent, "Share Via");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                arg.startActivity(intent);
    
                // The settings dialog's listener is notified after the chooser starts.
                dialog.listener . onAction();
                
                break;
            }
            default :
            {
                // Reached for type 4 and above, such as the "no" button of the exit dialog built
                // in DialogClickListener.
                final AlertDialog arg = (AlertDialog) target;
    
                arg.dismiss();
                
                break;
            }
        }
        
    }
    
}

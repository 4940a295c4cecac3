/*
 * Click handler whose action depends on the type code. Type 0 opens ChallengeList for part 7 after
 * logging analytics. Type 1 returns from a Challenge to ChallengeParts. Type 2 starts
 * ChallengeParts from MainActivity when the network is up, or otherwise shows an info dialog. Any
 * other type builds a feedback email with device details from the settings dialog. Each branch
 * casts target to its own class, so the type must match the object passed in.
 */
package ui.click;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengelist.ChallengeList;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;

import app.dialog.SettingsDialog;
import app.quiz.AppUtils;

public final class FeedbackClickListener implements View.OnClickListener
{
    
    public final Object target;
    
    public final int type;
    
    public FeedbackClickListener(Object target, int type)
    {
        this.type    = type;
        this.target  = target;
    }
    
    
    @Override
    public final void onClick(View view)
    {
        switch(type)
        {
            case 0:
            {
                final ChallengeParts arg = (ChallengeParts) target;
    
                //...Firebase Analytics...//
                Bundle bundle = new Bundle();
                bundle.putString("In_Challenge_Part_clicked", "Part7");
                FirebaseAnalytics.getInstance(arg).logEvent("Most_Clicked_Part", bundle);
    
                Intent intent = new Intent(arg.getApplicationContext(), ChallengeList.class);
    
                // The "part" extra carries the part7 string for ChallengeList.
                intent.putExtra("part", arg.getString(R.string.part7));
    
                arg.startActivity(intent);
                
                break;
            }
            case 1:
            {
                final Challenge arg = (Challenge) target;

                arg.playSound(R.raw.click_sound); //...sound...//

                final Intent intent = new Intent(arg, ChallengeParts.class);

                // CLEAR_TOP removes activities above an existing ChallengeParts in the task, so
                // going back does not stack another copy on them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                
                arg.startActivity(intent);
                // The current Challenge is finished as well, so it is not left behind the new
                // screen.
                arg.finish();

                break;
            }
            case 2: // Challenge
            {
                final MainActivity activity = (MainActivity) target;
    
                // A new AppUtils is built on each click from the application context.
                AppUtils appUtils = new AppUtils(activity.getApplicationContext());
    
                if (appUtils.isNetworkAvailable())
                {
                    activity.playClickSound();
    
                    Intent intent = new Intent(activity.getApplicationContext(), ChallengeParts.class);
                    activity.startActivity(intent);
                }
                else
                {
                    // Without a network, no activity is started and only the info dialog appears.
                    activity.showInfoDialog();
                }
    
                break;
            }
            // Feedback
            default:
            {
                final SettingsDialog dialog = (SettingsDialog) target;

                final Context arg = dialog.context;

                final Intent intent = new Intent(Intent.ACTION_SEND);
                //...Your mail id here...//
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@quizapp.example"});

                // getPackageInfo can throw NameNotFoundException. Any exception in this block
                // skips the chooser and is swallowed.
                try
                {
                    //...Getting AppPackageInfo...//
                    String appVersion = arg.getPackageManager().getPackageInfo(
                            arg.getPackageName(), 0).versionName;

                    //...Feedback string...//
                    intent.putExtra(Intent.EXTRA_SUBJECT, arg.getString(R.string.feedbackSubject));
                    // The body starts with blank lines and a divider, then OS version, app
                    // version, brand, model and manufacturer.
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "\n\n----------------------------------"
                                    + "\n Device OS: Android" + " \n Device OS version: " +
                                    Build.VERSION.RELEASE + "\n App Version: " + appVersion +
                                    "\n Device Brand: " + Build.BRAND +
                                    "\n Device Model: " + Build.MODEL +
                                    "\n Device Manufacturer: " + Build.MANUFACTURER);

                    // The message/rfc822 type limits matching apps to email clients.
                    intent.setType("message/rfc822");

                    try
                    {
                        // setPackage limits resolution of the send intent to that one package.
                        intent.setPackage("com.google.android.gm"); //force g-mail
                    }
                    catch (Exception e)
                    {
                        // unable set g-mail as a default client
                        Log.d("AppUtils", "Unable to set g-mail as default client :");
                    }

                    Intent chooserIntent = Intent.createChooser(intent, "Choose an Email Client");
                    // NEW_TASK is needed because the dialog's context may not be an Activity.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    arg.startActivity(chooserIntent);

                }
                catch (Exception e)
                {
                }


                // The settings dialog's listener is notified whether or not the chooser was
                // started.
                dialog.listener . onAction();
                
            }
        }
                
    }
    
}

/*
 * Click handler whose action depends on the type code passed at construction. Type 0 treats the
 * target as ChallengeParts, logs a part-click analytics event and opens ChallengeList for part 2.
 * Any other type treats the target as a Challenge screen and animates its question views out. A
 * NextQuestionListener, attached to the options animation, then moves on to the next question.
 */
package ui.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengelist.ChallengeList;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.challengescreen.NextQuestionListener;

import androidx.appcompat.app.AppCompatActivity;

public final class ChallengeClickListener implements View.OnClickListener
{
    /**
     * Activity cast in onClick to ChallengeParts or Challenge, depending on type. A mismatch
     * throws ClassCastException when clicked.
     */
    public final AppCompatActivity target;
    
    /**
     * 0 selects the part-2 branch, and every other value selects the next-question branch.
     */
    public final int type;

    public ChallengeClickListener(AppCompatActivity target, int type)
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
                bundle.putString("In_Challenge_Part_clicked", "Part2");
                // The event is sent with the bundle from above, so the click is logged before
                // ChallengeList starts.
                FirebaseAnalytics.getInstance(arg).logEvent("Most_Clicked_Part", bundle);
                
                Intent intent = new Intent(arg.getApplicationContext(), ChallengeList.class);
    
                // ChallengeList receives the part through the "part" extra, as the part2 string
                // resource.
                intent.putExtra("part", arg.getString(R.string.part2));
    
                arg.startActivity(intent);
                
                break;
            }
            default :
            {
                final Challenge arg = (Challenge) target;

                // Once currentIndex equals totalQuestions, the click does nothing: no sound and no
                // animation.
                if(arg.currentIndex != arg.totalQuestions)
                {
                    // Options slide right while the question card slides left.
                    final Animation optionsOut          = AnimationUtils.loadAnimation(arg.getApplicationContext(), R.anim.to_right);
                    final Animation questionOut         = AnimationUtils.loadAnimation(arg.getApplicationContext(), R.anim.to_left);
                    
                    arg.playSound(R.raw.click_sound); //...sound...//

                    final Animation downfadeAnimation = AnimationUtils.loadAnimation(arg.getApplicationContext(), R.anim.to_bottom_and_out);
                    final Animation upfadeAnimation = AnimationUtils.loadAnimation(arg.getApplicationContext(), R.anim.to_up_and_out);
                    // On the first question (index 0), prevImg is left alone and only the other
                    // views animate.
                    if(arg.currentIndex != 0)
                    {
                        arg.prevImg . startAnimation(downfadeAnimation);
                    }
                    // The same downfadeAnimation instance drives both prevImg and nextImg.
                    arg.nextImg             . startAnimation(downfadeAnimation);
                    arg.questionNumberCard  . startAnimation(upfadeAnimation);
                    arg.optionsLayout       . startAnimation(optionsOut);
                    arg.questionTxtCardWithImg      . startAnimation(questionOut);

                    // Only optionsOut, running on optionsLayout, carries
                    // NextQuestionListener. Moving to the next question follows that view's
                    // animation.
                    optionsOut.setAnimationListener(new NextQuestionListener(arg));

                }

                break;
            }
        }
    }

}

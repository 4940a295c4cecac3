package app.challenge;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;

/**
 * One listener class serves two different buttons. For action 0, animationOrDialog must be an
 * Animation. For any other action, it must be an AlertDialog.
 */
public final class ChallengeButtonListener
implements View.OnClickListener {
    public final int action;
    public final Challenge challenge;
    public final Object animationOrDialog;

    public ChallengeButtonListener(Challenge challenge, Object animationOrDialog, int action) {
        this.action = action;
        this.challenge = challenge;
        this.animationOrDialog = animationOrDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Fourth option selected
                Animation animation = (Animation)this.animationOrDialog;
                // All option highlights are cleared first, so only the fourth option stays orange.
                challenge.resetOptionBackgrounds();
                challenge.optionLayout4.setBackground(ContextCompat.getDrawable(challenge, R.drawable.orange_gradient));
                // This overwrites any earlier choice for the current question. A later tap on
                // another option replaces it again.
                challenge.userAnswers[challenge.currentIndex] = challenge.optionTxt4.getText().toString();
                challenge.playSound(R.raw.click_sound);
                challenge.nextImg.setVisibility(View.VISIBLE);
                challenge.updateNextButtonIcon();
                challenge.nextImg.startAnimation(animation);
                return;
            }
            default: {
                // Dismiss the dialog and resume the timer
                AlertDialog alertDialog = (AlertDialog)this.animationOrDialog;
                alertDialog.dismiss();
                long savedTimeLeft = challenge.savedTimeLeft;
                // A value of -1 means no remaining time was recorded. Only a recorded value is
                // copied back into timeLeft.
                if (savedTimeLeft != -1L) {
                    challenge.timeLeft = savedTimeLeft;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Starting Timer from previous pos : ");
                    stringBuilder.append(challenge.timeLeft);
                    Log.d("Challenge", stringBuilder.toString());
                }
                // A CountDownTimer cannot be resumed. A fresh one counting down from timeLeft, the
                // saved remainder when one was recorded, replaces challenge.timer.
                challenge.timer = new ChallengeTimer(challenge, challenge.timeLeft).start();
                return;
            }
        }
    }
}

/*
 * One click listener class serves two buttons, chosen by action. Action 0 picks the first answer
 * option: it highlights that option, stores its text as the answer to the current question and
 * reveals the animated next button. Any other action dismisses a dialog and finishes a
 * PlayActivity. The two Object fields change type with action: a Challenge and an Animation for 0,
 * an AlertDialog and a PlayActivity otherwise. A mismatch fails at the cast with a
 * ClassCastException.
 */
package app.challenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.playscreen.PlayActivity;

public final class ExitDialogListener
implements View.OnClickListener {
    public final int action;
    public final Object challengeOrDialog;
    public final Object animationOrActivity;

    public ExitDialogListener(Object challengeOrDialog, Object animationOrActivity, int action) {
        this.action = action;
        this.challengeOrDialog = challengeOrDialog;
        this.animationOrActivity = animationOrActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // First option selected
                Challenge challenge = (Challenge)this.challengeOrDialog;
                Animation animation = (Animation)this.animationOrActivity;
                // Clears any earlier highlight first, so only the newly chosen option stays
                // orange.
                challenge.resetOptionBackgrounds();
                challenge.optionLayout1.setBackground(ContextCompat.getDrawable(challenge, R.drawable.orange_gradient));
                // Overwrites any earlier pick for this question, so the last tap wins.
                challenge.userAnswers[challenge.currentIndex] = challenge.optionTxt1.getText().toString();
                challenge.playSound(R.raw.click_sound);
                challenge.nextImg.setVisibility(View.VISIBLE);
                challenge.updateNextButtonIcon();
                challenge.nextImg.startAnimation(animation);
                return;
            }
            default: {
                Dialog dialog = (AlertDialog)this.challengeOrDialog;
                Activity playActivity = (PlayActivity)this.animationOrActivity;
                // The dialog is dismissed before finish so its window closes along with the
                // activity.
                dialog.dismiss();
                playActivity.finish();
                return;
            }
        }
    }
}

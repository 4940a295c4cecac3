/*
 * Plays the click sound and starts exit animations on the whole question view at once. Both
 * navigation buttons drop out, the number card rises out, the question card slides right and the
 * options slide left.
 */
package navigation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.challengescreen.PreviousQuestionListener;

/**
 * The challenge's previous button: slides the question out, then PreviousQuestionListener shows
 * the one before it.
 */
public final class PreviousClickListener implements View.OnClickListener {
    public final Challenge challenge;
    public final int type;

    public PreviousClickListener(Challenge challenge, int type) {
        this.challenge = challenge;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        challenge.playSound(R.raw.click_sound);
        // Loaded once and started on both buttons, so prevImg and nextImg share one animation
        // instance and its timing.
        Animation downfade = AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_bottom_and_out);
        Animation optionsOut = AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_left);
        challenge.prevImg.startAnimation(downfade);
        challenge.nextImg.startAnimation(downfade);
        challenge.questionNumberCard.startAnimation(AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_up_and_out));
        challenge.questionTxtCardWithImg.startAnimation(AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_right));
        challenge.optionsLayout.startAnimation(optionsOut);
        // Only the options animation gets the listener, so the swap to the previous question waits
        // for that animation's end. Attaching it after startAnimation still works because the
        // animation begins on the next frame.
        optionsOut.setAnimationListener(new PreviousQuestionListener(challenge));
    }
}

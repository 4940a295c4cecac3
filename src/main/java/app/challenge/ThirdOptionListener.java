/*
 * Works directly on the Challenge activity's public views and its userAnswers array, indexed by
 * currentIndex. The one Animation instance passed in is restarted on the next button for every
 * tap.
 */
package app.challenge;

import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;

/**
 * This handles a tap on the third answer option. It highlights the option, records its text as the
 * current answer and reveals the next button.
 */
public final class ThirdOptionListener
implements View.OnClickListener {
    public final Challenge challenge;
    public final Animation animation;

    public ThirdOptionListener(Challenge challenge, Animation animation) {
        this.challenge = challenge;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        // Third option selected
        challenge.resetOptionBackgrounds();
        // The reset just before this line clears earlier choices, so only the tapped option stays
        // orange.
        challenge.optionLayout3.setBackground(ContextCompat.getDrawable(challenge, R.drawable.orange_gradient));
        // Stores the option's displayed text, not its position. Tapping again, or tapping another
        // option, overwrites the entry for this question.
        challenge.userAnswers[challenge.currentIndex] = challenge.optionTxt3.getText().toString();
        challenge.playSound(R.raw.click_sound);
        challenge.nextImg.setVisibility(View.VISIBLE);
        // Runs after the next button is made visible, so the icon update acts on a shown view.
        challenge.updateNextButtonIcon();
        // The animation restarts on every tap, even when the next button is already visible.
        challenge.nextImg.startAnimation(animation);
    }
}

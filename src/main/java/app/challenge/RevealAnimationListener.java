/*
 * When the animation it listens to ends, this listener shows both navigation buttons and starts
 * the stored animation on them. It then clears the animations set on the title and score card.
 * Start and repeat events are ignored.
 */
package app.challenge;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.challengescreen.Challenge;

public final class RevealAnimationListener
implements Animation.AnimationListener {
    public final Animation animation;
    public final Challenge challenge;

    public RevealAnimationListener(Challenge challenge, Animation animation) {
        this.challenge = challenge;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.challenge.goToChallenges.setVisibility(View.VISIBLE);
        this.challenge.goToMainMenu.setVisibility(View.VISIBLE);
        // One Animation instance drives both buttons, so they move in step.
        this.challenge.goToChallenges.startAnimation(this.animation);
        this.challenge.goToMainMenu.startAnimation(this.animation);
        // Passing null detaches the finished animations from these views.
        this.challenge.kbcTitle.setAnimation(null);
        this.challenge.scoreCard.setAnimation(null);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

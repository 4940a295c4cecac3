/*
 * When the animation it listens to ends, decrements currentIndex first and then shows that
 * question, keeping the shown position equal to currentIndex, which the question-number label
 * relies on.
 */
package com.elrerel.harryquiz.challengescreen;

import android.view.animation.Animation;

public final class PreviousQuestionListener implements Animation.AnimationListener {

    private final Challenge challenge;

    public PreviousQuestionListener(Challenge challenge){
        this.challenge = challenge;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        challenge.showQuestion(--challenge.currentIndex);
    }
}

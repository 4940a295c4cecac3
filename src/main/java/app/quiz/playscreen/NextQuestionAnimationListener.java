/*
 * When the congrats animation ends, detaches it from the congrats image and hands control to
 * animateToNextQuestion on the activity.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NextQuestionAnimationListener implements Animation.AnimationListener {

    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View viewObj = this.activity.congratsImage;
        Intrinsics.checkNotNull(viewObj);
        // The animation is unbound first, so the image no longer holds it when the activity starts
        // the transition; a null congratsImage throws NullPointerException here.
        viewObj.setAnimation(null);
        this.activity.animateToNextQuestion();
    }

    public NextQuestionAnimationListener(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}

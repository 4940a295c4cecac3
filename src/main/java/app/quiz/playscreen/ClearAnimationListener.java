/*
 * Detaches the animation from the play activity's congrats image once that animation ends, and
 * does nothing on start or repeat.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View viewObj = this.activity.congratsImage;
        Intrinsics.checkNotNull(viewObj);
        // Passing null unbinds the finished animation from the view; the checkNotNull above throws
        // a NullPointerException if congratsImage is still null.
        viewObj.setAnimation(null);
    }

    public ClearAnimationListener(PlayActivity activity) {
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

/*
 * Chains two animations on the lives layout: when the first one ends, the second, given at
 * construction, starts on lifeLayout.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartLifeAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    /**
     * The animation that plays next; it is started as given, so any listener already set on it
     * runs when it ends.
     */
    public final Animation animation2;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View lifeLayout = this.activity.lifeLayout;
        if (lifeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifeLayout");
            throw null;
        }

        // An unset lifeLayout throws UninitializedPropertyAccessException, and the second
        // animation never starts.
        lifeLayout.startAnimation(this.animation2);
    }

    public StartLifeAnimationListener(PlayActivity activity, Animation animation) {
        super();
        this.activity = activity;
        this.animation2 = animation;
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

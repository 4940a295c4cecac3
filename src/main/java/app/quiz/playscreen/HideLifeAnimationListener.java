/*
 * When the lives animation ends, removes the lives layout and moves the game on to the next
 * question through the controller.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideLifeAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View lifeLayout = this.activity.lifeLayout;
        if (lifeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifeLayout");
            throw null;
        }

        // GONE frees the layout's space; an unset lifeLayout throws
        // UninitializedPropertyAccessException before anything is hidden.
        lifeLayout.setVisibility(View.GONE);
        // gameController must be set by now; a null one makes checkNotNull throw
        // NullPointerException and no question loads.
        QuizController controller = this.activity.gameController;
        Intrinsics.checkNotNull(controller);
        controller.loadNextQuestion();
    }

    public HideLifeAnimationListener(PlayActivity activity) {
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

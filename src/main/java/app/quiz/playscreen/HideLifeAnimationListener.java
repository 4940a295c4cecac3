package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import runtime.Checks;

/**
 * After the life animation finishes, removes the life layout with GONE so it takes no space, then
 * asks the controller for the next question; gameController must already exist.
 */
public final class HideLifeAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Checks.checkParameterNotNull(animation, "animation");
        View lifeLayout = this.activity.lifeLayout;
        if (lifeLayout == null) {
            Checks.throwUninitialized("lifeLayout");
            throw null;
        }

        lifeLayout.setVisibility(View.GONE);
        QuizController controller = this.activity.gameController;
        Checks.checkNotNull(controller);
        controller.loadNextQuestion();
    }

    public HideLifeAnimationListener(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Checks.checkParameterNotNull(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Checks.checkParameterNotNull(animation, "animation");
    }
}

package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import runtime.Checks;

/**
 * When the congrats animation ends, clears it, shows the question layout, card and options again,
 * hides the congrats layout, then loads the next question.
 */
public final class ShowOptionsAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Checks.checkParameterNotNull(animation, "animation");
        View viewObj = this.activity.congratsImage;
        Checks.checkNotNull(viewObj);
        viewObj.setAnimation(null);
        viewObj = this.activity.questionOptionLayout;
        Checks.checkNotNull(viewObj);
        viewObj.setVisibility(View.VISIBLE);
        viewObj = this.activity.congratsLayout;
        Checks.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        viewObj = this.activity.questionCard;
        Checks.checkNotNull(viewObj);
        viewObj.setVisibility(View.VISIBLE);
        viewObj = this.activity.optionsLayout;
        if (viewObj == null) {
            Checks.throwUninitialized("optionsLayout");
            throw null;
        }

        viewObj.setVisibility(View.VISIBLE);
        // Views are restored before loading so the next question lands in visible layouts;
        // gameController must already be set here.
        QuizController controller = this.activity.gameController;
        Checks.checkNotNull(controller);
        controller.loadNextQuestion();
    }

    public ShowOptionsAnimationListener(PlayActivity activity) {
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

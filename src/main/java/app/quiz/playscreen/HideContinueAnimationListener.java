package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import runtime.Checks;

/**
 * When the continue animation ends, clears the congrats image's animation and hides the
 * celebration views, the continue image and the congrats layout, then loads the next question.
 */
public final class HideContinueAnimationListener implements Animation.AnimationListener {

    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Checks.checkParameterNotNull(animation, "animation");
        View viewObj = this.activity.congratsImage;
        Checks.checkNotNull(viewObj);
        viewObj.setAnimation(null);
        viewObj = this.activity.animationView;
        Checks.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        viewObj = this.activity.animationView2;
        Checks.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        ImageView imageObj = this.activity.continueImg;
        if (imageObj == null) {
            Checks.throwUninitialized("continueImg");
            throw null;
        }

        imageObj.setVisibility(View.GONE);
        viewObj = this.activity.congratsLayout;
        Checks.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        // Loading comes last so the new question appears only after the overlay is gone;
        // gameController must already be set or the check fails.
        QuizController controller = this.activity.gameController;
        Checks.checkNotNull(controller);
        controller.loadNextQuestion();
    }

    public HideContinueAnimationListener(PlayActivity activity) {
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

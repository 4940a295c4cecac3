/*
 * Returns the play screen from the congrats overlay to the question view once the overlay's
 * animation ends, then loads the next question. It detaches the animation from the congrats image,
 * hides congratsLayout, and makes the question option layout, the question card and the options
 * layout visible.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowOptionsAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View viewObj = this.activity.congratsImage;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setAnimation(null);
        viewObj = this.activity.questionOptionLayout;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setVisibility(View.VISIBLE);
        viewObj = this.activity.congratsLayout;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        viewObj = this.activity.questionCard;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setVisibility(View.VISIBLE);
        viewObj = this.activity.optionsLayout;
        // optionsLayout is checked the lateinit way and throws
        // UninitializedPropertyAccessException, while the other views throw NullPointerException
        // through checkNotNull.
        if (viewObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionsLayout");
            throw null;
        }

        viewObj.setVisibility(View.VISIBLE);
        // The views are restored before loadNextQuestion, which may show a result screen instead
        // of a question.
        QuizController controller = this.activity.gameController;
        Intrinsics.checkNotNull(controller);
        controller.loadNextQuestion();
    }

    public ShowOptionsAnimationListener(PlayActivity activity) {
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

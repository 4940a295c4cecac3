/*
 * Clears the congrats overlay once its closing animation ends and then asks the game controller
 * for the next question. Both animation views, the continue image and the congrats layout are set
 * to GONE, so they take no space when the question appears.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideContinueAnimationListener implements Animation.AnimationListener {

    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View viewObj = this.activity.congratsImage;
        // Fields checked with checkNotNull throw NullPointerException when null, while continueImg
        // is checked the lateinit way and throws UninitializedPropertyAccessException.
        Intrinsics.checkNotNull(viewObj);
        viewObj.setAnimation(null);
        viewObj = this.activity.animationView;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        viewObj = this.activity.animationView2;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        ImageView imageObj = this.activity.continueImg;
        if (imageObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueImg");
            throw null;
        }

        imageObj.setVisibility(View.GONE);
        viewObj = this.activity.congratsLayout;
        Intrinsics.checkNotNull(viewObj);
        viewObj.setVisibility(View.GONE);
        // The overlay is hidden first so that loadNextQuestion, which may show a result or a
        // question, draws onto a clear screen; gameController must already exist here.
        QuizController controller = this.activity.gameController;
        Intrinsics.checkNotNull(controller);
        controller.loadNextQuestion();
    }

    public HideContinueAnimationListener(PlayActivity activity) {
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

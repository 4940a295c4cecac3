/*
 * Applies the extra-time aid once its triggering animation ends. The aid's icon switches to its
 * used drawable and slides in, skip becomes clickable again, and the timer restarts with the extra
 * time added to what remained. questionTimeMs and timeLeftMs are read from the activity at that
 * moment.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ThirtySecondsAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        PlayActivity activity = this.activity;
        ImageView extraTimerImage = activity.extraTimerImage;
        // extraTimerImage and skipQuestion are checked the lateinit way; an unset one throws
        // UninitializedPropertyAccessException and the timer is never restarted.
        if (extraTimerImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraTimerImage");
            throw null;
        }

        extraTimerImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.thirty_seconds_appiled));
        Animation slideIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.to_left_from_out);
        View timerView = activity.extraTimerImage;
        if (timerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extraTimerImage");
            throw null;
        }

        timerView.startAnimation(slideIn);
        View skipQuestion = activity.skipQuestion;
        if (skipQuestion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skipQuestion");
            throw null;
        }

        // The restart below passes questionTimeMs + timeLeftMs, so with questionTimeMs at 30000
        // and 12000 remaining, startTimer receives 42000.
        skipQuestion.setClickable(true);
        // Restart the timer with the extra time added to what was left
        activity.startTimer(activity.questionTimeMs + activity.timeLeftMs);
    }

    public ThirtySecondsAnimationListener(PlayActivity activity) {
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

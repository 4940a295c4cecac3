package app.quiz.playscreen;

import android.os.CountDownTimer;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that shows the activity's result animation, passing 2 when delayed and 0 otherwise.
 */
public final class DelayedPlayAction implements Runnable {
    public final PlayActivity activity;
    public final boolean delayed;

    public DelayedPlayAction(PlayActivity activity, boolean delayed) {
        this.activity = activity;
        this.delayed = delayed;
    }

    @Override
    public final void run() {
        PlayActivity activity = this.activity;
        boolean delayed = this.delayed;
        CountDownTimer countDownTimer = PlayActivity.countDownTimer;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showResultAnimation(delayed ? 2 : 0);
    }
}

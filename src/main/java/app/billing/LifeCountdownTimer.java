/*
 * Counts down once per second to the next life, showing the remaining minutes and seconds on the
 * home screen of the shared MainActivity. onTick hides the play buttons and progress bar and
 * writes the countdown text while under 910 seconds remain. onFinish grants three lives when the
 * preferences mark an increment as needed, then clears that flag and the lock time. It also brings
 * the play buttons back, hides the countdown layout, reloads the content and cancels the timer
 * held by the activity. Both callbacks read views and preferences straight from the activity, so
 * these must exist before the timer starts.
 */
package app.billing;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.homepage.MainActivity;

import app.quiz.QuizPreferences;

import java.text.DateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class LifeCountdownTimer extends CountDownTimer {
    public final DateFormat dateFormat;
    public final MainActivity activity;

    public LifeCountdownTimer(long millisInFuture, DateFormat dateFormat, MainActivity mainActivity) {
        // A 1000 ms interval gives one onTick per second until millisInFuture runs out.
        super(millisInFuture, 1000L);
        this.dateFormat = dateFormat;
        this.activity = mainActivity;
    }

    @Override
    public final void onFinish() {
        QuizPreferences quizPreferences = this.activity.preferences;
        Intrinsics.checkNotNull(quizPreferences);
        // Lives are added only when the flag is set, and the flag is cleared with the lock time,
        // so a later finish adds nothing until the flag is set again.
        if (quizPreferences.isLifeIncrementNeeded()) {
            quizPreferences.addLifes(3);
            quizPreferences.setLifeIncrementNeeded(false);
            quizPreferences.setLockTime(null);
        }
        ImageView imageView = this.activity.playImage;
        Intrinsics.checkNotNull(imageView);
        imageView.setVisibility(0);
        View view = this.activity.remainingTimeLayout;
        if (view != null) {
            view.setVisibility(8);
            ImageView imageView2 = this.activity.playChallengeImage;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(0);
            this.activity.loadContent();
            // Cancelling the timer stored on the activity stops any further ticks from it; a null
            // field is skipped.
            CountDownTimer countDownTimer = this.activity.timer;
            if (countDownTimer != null) {
                Intrinsics.checkNotNull(countDownTimer);
                countDownTimer.cancel();
                return;
            }
            return;
        }
        // Reached only when remainingTimeLayout is null; the Kotlin helper always throws, so the
        // following throw never runs.
        Intrinsics.throwUninitializedPropertyAccessException("remainingTimeLayout");
        throw null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks at or above 910000 ms change no views, so the screen keeps its earlier state.
        String format = this.dateFormat.format(Calendar.getInstance().getTime());
        QuizPreferences quizPreferences = this.activity.preferences;
        Intrinsics.checkNotNull(quizPreferences);
        quizPreferences.getRemainingLockTime(format);
        // The countdown is only shown while less than 910 seconds remain.
        if (1 <= millisUntilFinished && millisUntilFinished < 910000) {
            ImageView imageView = this.activity.playImage;
            Intrinsics.checkNotNull(imageView);
            imageView.setVisibility(8);
            ImageView imageView2 = this.activity.playChallengeImage;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(8);
            View view = this.activity.remainingTimeText;
            Intrinsics.checkNotNull(view);
            view.setVisibility(0);
            View view2 = this.activity.remainingTimeLayout;
            if (view2 != null) {
                view2.setVisibility(0);
                View view3 = this.activity.progressBar;
                Intrinsics.checkNotNull(view3);
                view3.setVisibility(8);
                // For example, 125500 ms gives 125 seconds, which is 2 minutes and 5 seconds for
                // the timeToNextLife string.
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                TextView textView = this.activity.remainingTimeText;
                Intrinsics.checkNotNull(textView);
                textView.setText(this.activity.getString(R.string.timeToNextLife, new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}));
                Log.d("MainActivity", "Remaining Time is : " + millisUntilFinished);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("remainingTimeLayout");
            throw null;
        }
    }
}

/*
 * Counts down a challenge's time limit in one-second ticks. Each tick plays a tick sound in the
 * final stretch, stores the remainder in savedTimeLeft so a fresh timer can later restart from it,
 * and redraws the minutes and seconds. At the end it shows zero and calls showTimeUp.
 */
package app.challenge;

import android.os.CountDownTimer;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;

public final class ChallengeTimer
extends CountDownTimer {
    public final Challenge challenge;

    public ChallengeTimer(Challenge challenge, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.challenge = challenge;
    }

    @Override
    public final void onFinish() {
        this.challenge.timer.cancel();
        challenge.timerTxt.setText(challenge.getString(R.string.timeZero));
        Challenge.showTimeUp(this.challenge);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Tick sound during the last seconds
        if (millisUntilFinished <= 11000L) {
            this.challenge.playSound(R.raw.tick_sound);
        }
        challenge.savedTimeLeft = millisUntilFinished;
        // For 75500 ms left: seconds is 75, minutes is 1 and remainingSeconds is 15. Integer
        // division drops the leftover 500 ms.
        long seconds = millisUntilFinished / 1000L;
        long minutes = seconds / 60L;
        long remainingSeconds = seconds % 60L;
        challenge.timerTxt.setText(challenge.getString(R.string.timeFormat, minutes, remainingSeconds));
    }
}

package app.quiz.playscreen;

import com.elrerel.harryquiz.playscreen.PlayActivity;

/**
 * Runnable that shows the activity's result animation, passing 2 (level up) on a streak bonus and 0
 * (answer result) otherwise.
 */
public final class DelayedPlayAction implements Runnable {
    public final PlayActivity activity;
    public final boolean streakBonus;

    public DelayedPlayAction(PlayActivity activity, boolean streakBonus) {
        this.activity = activity;
        this.streakBonus = streakBonus;
    }

    @Override
    public final void run() {
        activity.showResultAnimation(streakBonus ? 2 : 0);
    }
}

/*
 * Grants a fixed reward for a watched rewarded ad: 100 coins go into gamePrefs, and a short toast
 * shows adCongratsMessage with 100 filled in.
 */
package app.quiz.playscreen;

import android.widget.Toast;

import ads.RewardListener;
import ads.proxy.RewardItem;

import app.quiz.QuizPreferences;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RewardEarnedListener implements RewardListener {

    public final PlayActivity activity;
    public RewardEarnedListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReward(RewardItem reward) {
        PlayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        QuizPreferences gamePrefs = activity.gamePrefs;
        Intrinsics.checkNotNull(gamePrefs);
        // The reward argument is never read, so the amount is always 100; a null activity or
        // gamePrefs throws before any coins are added.
        gamePrefs.addCoins(100);
        String message = activity.getString(R.string.adCongratsMessage, Integer.valueOf(100));
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Receives the reward ad's fullscreen callbacks for the play screen and logs each one under the
 * activity's TAG. When showing ends, whether dismissed in o or failed in q, rewardAd is cleared
 * and loadRewardAd is called so that another ad can be shown later.
 */
package app.quiz.playscreen;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import q2.AdError;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenAdCallback extends androidx.activity.result.d_2 {

    public final PlayActivity activity;
    public FullscreenAdCallback(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void n() {
        Log.d(activity.TAG, "Ad was clicked.");
    }

    /**
     * After dismissal, refreshStats redraws level, score, coins and the life image, so any coin
     * change made while the ad was up appears.
     */
    @Override
    public final void o() {
        Log.d(activity.TAG, "Ad dismissed fullscreen content.");
        activity.rewardAd = null;
        activity.loadRewardAd();
        QuizController controller = this.activity.gameController;
        Intrinsics.checkNotNull(controller);
        controller.refreshStats();
    }

    @Override
    public final void q(AdError error) {
        Log.e(this.activity.TAG, "Ad failed to show fullscreen content.");
        activity.rewardAd = null;
        activity.loadRewardAd();
        // On failure the double-reward image is removed with GONE and a long toast shows
        // noAdMessage; an unset doubleRewardImg throws UninitializedPropertyAccessException first.
        ImageView doubleRewardImg = this.activity.doubleRewardImg;
        if (doubleRewardImg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doubleRewardImg");
            throw null;
        }

        doubleRewardImg.setVisibility(View.GONE);
        String message = this.activity.getString(R.string.noAdMessage);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void r() {
        Log.d(activity.TAG, "Ad recorded an impression.");
    }

    @Override
    public final void u() {
        // The question timer is cancelled as soon as the ad covers the screen, before the log
        // line.
        this.activity.cancelTimer();
        Log.d(this.activity.TAG, "Ad showed fullscreen content.");
    }
}

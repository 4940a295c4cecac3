/*
 * Marks today's reward as claimed in the shared preferences, credits coins for it, shows a toast,
 * then clears the claim flag for every other listed day key and refreshes the activity's stats.
 * All of this runs in one call to invoke, which returns Unit so Kotlin code can use the object as
 * a callback.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.elrerel.harryquiz.homepage.MainActivity;

import app.quiz.AppUtils;
import app.quiz.QuizPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * A zero-argument Kotlin function object; super(0) records that arity, and invoke does the whole
 * claim.
 */
public final class ClaimRewardAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public ClaimRewardAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // The activity's preferences must already be set, or checkNotNull throws before anything
        // is written.
        QuizPreferences quizPreferences = this.activity.preferences;
        Intrinsics.checkNotNull(quizPreferences);
        String currentDayName = AppUtils.getCurrentDayName();
        SharedPreferences.Editor edit = quizPreferences.prefs.edit();
        edit.putBoolean(currentDayName, true);
        edit.apply();
        edit.commit();
        // Weekend claims are worth double.
        quizPreferences.addCoins((currentDayName.equals("sat") || currentDayName.equals("sun")) ? 100 : 50);
        Toast.makeText(this.activity, "Congrats !! Rewards Claimed", 0).show();
        // The day name is read a second time, so the reset skips whatever day it is at this
        // moment.
        String currentDayName2 = AppUtils.getCurrentDayName();
        SharedPreferences.Editor edit2 = quizPreferences.prefs.edit();
        // Every day except today is marked as not claimed.
        String[] days = {"sun", "monday", "tuesday", "Thur", "Wed", "fri", "sat"};
        for (String str : days) {
            if (!str.equals(currentDayName2)) {
                edit2.putBoolean(str, false);
                Log.d("SharedPrefs", "Setting " + str + " As not claimed");
            }
        }
        edit2.apply();
        edit2.commit();
        // Stats are refreshed only after both edits are written, so they see the updated coins and
        // flags.
        this.activity.updateStats();
        return kotlin.Unit.INSTANCE;
    }
}

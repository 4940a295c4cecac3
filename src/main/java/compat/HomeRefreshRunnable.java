/*
 * Each run reads the premium flag from the activity's preferences, hides or shows premiumLayout to
 * match, then refreshes the stats.
 */
package compat;

import android.view.View;

import com.elrerel.harryquiz.homepage.MainActivity;

/** Refreshes the home screen after a premium change: the stats, and the buy-premium row for non-premium players. */
public final class HomeRefreshRunnable implements Runnable {
    public final MainActivity activity;
    public final int type;

    public HomeRefreshRunnable(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the row takes no space for premium users.
        activity.premiumLayout.setVisibility(activity.preferences.isPremiumUser() ? View.GONE : View.VISIBLE);
        activity.updateStats();
    }
}

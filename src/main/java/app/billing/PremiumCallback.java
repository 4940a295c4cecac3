/*
 * Keeps MainActivity's premium flag in step with a purchases list. updatePremiumState stores
 * whether any entry is a non-pending Purchase and then calls scheduleStatsRefresh; b hands back
 * the stored owner object.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.elrerel.harryquiz.homepage.MainActivity;

import java.util.List;

import app.quiz.QuizPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumCallback implements h5.d_2 {
	public final Object activity;

	public PremiumCallback(Object owner) {
		this.activity = owner;
	}

	public void updatePremiumState(List list) {
		// The owner must be a MainActivity whose preferences are already set; otherwise the cast
		// or checkNotNull throws before anything is stored.
		MainActivity mainActivity = (MainActivity) activity;
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		QuizPreferences quizPreferences = mainActivity.preferences;
		Intrinsics.checkNotNull(quizPreferences);
		quizPreferences.setPremiumUser(hasCompletedPurchase(list));
		mainActivity.scheduleStatsRefresh();
	}

	/**
	 * A null list, an empty list or a list of only pending entries gives false; a missing
	 * purchaseState defaults to 1 and so counts as completed.
	 */
	private static boolean hasCompletedPurchase(List list) {
		if (list == null) {
			return false;
		}
		for (Object item : list) {
			// A purchase state of 4 means pending; only completed purchases count
			if (item instanceof Purchase && ((Purchase) item).c.optInt("purchaseState", 1) != 4) {
				return true;
			}
		}
		return false;
	}

	@Override // h5.d_2
	public Object b(h5.b_2 container) {
		return activity;
	}
}

/*
 * Handles two callbacks for different activities: purchase updates on MainActivity and earned ad
 * rewards on PlayActivity. onPurchasesUpdated acknowledges completed purchases that are not yet
 * acknowledged; onReward hides the double-reward image and credits 100 coins.
 */
package app.billing;

import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.homepage.MainActivity;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import app.quiz.QuizPreferences;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ads.proxy.RewardItem;

import ads.RewardListener;

/**
 * Serves two owners: onPurchasesUpdated casts activityRef to MainActivity and onReward casts it to
 * PlayActivity, so each instance works for only one of them.
 */
public final class PurchaseUpdateListener implements RewardListener {
	public final AppCompatActivity activityRef;

	public PurchaseUpdateListener(AppCompatActivity owner) {
		this.activityRef = owner;
	}

	public void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List list) {
		MainActivity mainActivity = (MainActivity) activityRef;
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		Intrinsics.checkNotNullParameter(billingResult, "billingResult");
		Intrinsics.checkNotNullParameter(list, "list");
		// Only result code 0 is acted on; any other code leaves every purchase untouched.
		if (billingResult.a == 0) {
			// A purchase lacking an acknowledged key defaults to true and is skipped, so only
			// those explicitly marked false go to acknowledgePurchase.
			for (Purchase purchase : (List<Purchase>) list) {
				// A purchase state of 4 means pending; only completed purchases are acknowledged
				if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
						&& !purchase.c.optBoolean("acknowledged", true)) {
					mainActivity.acknowledgePurchase(purchase);
				}
			}
		}
	}

	@Override // ads.RewardListener
	public void onReward(RewardItem rewardItem) {
		PlayActivity playActivity = (PlayActivity) activityRef;
		Intrinsics.checkNotNullParameter(playActivity, "this$0");
		Log.d(playActivity.TAG, "The user earned the reward.");
		ImageView imageView = playActivity.doubleRewardImg;
		// An unset doubleRewardImg throws here, before any coins are added.
		if (imageView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("doubleRewardImg");
			throw null;
		}
		// Visibility 8 is View.GONE, so the image also stops taking layout space.
		imageView.setVisibility(8);
		QuizPreferences quizPreferences = playActivity.gamePrefs;
		Intrinsics.checkNotNull(quizPreferences);
		// The 100 coins credited here match the 100 formatted into the rewardsDoubled toast below;
		// changing one needs the other.
		quizPreferences.addCoins(100);
		ImageView imageView2 = playActivity.doubleRewardImg;
		if (imageView2 != null) {
			imageView2.setVisibility(8);
			Toast.makeText(playActivity, playActivity.getString(R.string.rewardsDoubled, 100), 0).show();
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("doubleRewardImg");
			throw null;
		}
	}
}

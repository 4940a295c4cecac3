/*
 * Plays the click sound and starts the premium purchase. The premium in-app product's details are
 * queried from the activity's billing client and passed straight to a new PurchaseFlowLauncher
 * built on the same activity.
 */
package actions;

import android.view.View;

import com.elrerel.harryquiz.homepage.MainActivity;

import app.billing.PurchaseFlowLauncher;

/** The home screen's buy-premium button: looks up the premium product and starts its purchase. */
public final class BuyPremiumClickListener implements View.OnClickListener {
    /**
     * The one activity supplies the click sound, the billing client and the launcher's context.
     */
    private final MainActivity activity;

    /** type 3 is the home screen's buy-premium button, the only role this listener has. */
    public BuyPremiumClickListener(MainActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        new PurchaseFlowLauncher(activity).launchPurchase(
                activity.billingClient.queryProductDetails("harry_wizard_quiz_premium", "inapp"));
    }
}

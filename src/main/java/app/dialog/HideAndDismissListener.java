/*
 * Once the attached animation ends, hides three views, has the play screen's game controller load
 * the next question and dismisses the milestone dialog. Start and repeat events are ignored.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.elrerel.harryquiz.playscreen.PlayActivity;

import app.billing.PurchaseFlowLauncher;

public final class HideAndDismissListener implements Animation.AnimationListener {
	public final MilestoneDialog dialog;
     public final LinearLayout layout;
     public final View hiddenView;
     public final View otherView;

	 public HideAndDismissListener(MilestoneDialog dialog,LinearLayout layout,View hiddenView,View otherView) {
		 super();
		 this.dialog = dialog;
		 this.layout = layout;
		 this.hiddenView = hiddenView;
		 this.otherView = otherView;
	 }

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
          layout.setVisibility(View.GONE);
          hiddenView.setVisibility(View.GONE);
          otherView.setVisibility(View.GONE);
		((PlayActivity)((PurchaseFlowLauncher)dialog.listener).activityRef).gameController.loadNextQuestion();
		// Dismiss runs only after loadNextQuestion. The cast chain before it requires the dialog's
		// listener to be a PurchaseFlowLauncher whose activityRef is a PlayActivity, or a
		// ClassCastException stops it here.
		dialog.dismiss();
     }
}

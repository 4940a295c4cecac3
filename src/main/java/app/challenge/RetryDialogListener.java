package app.challenge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.playscreen.PlayActivity;

/**
 * Action 0 handles a tap on the second answer option, given a Challenge and an Animation. Other
 * actions (the watch-ad dialog's yes button) show the fullscreen ad, given an AlertDialog and a PlayActivity.
 */
public final class RetryDialogListener
implements View.OnClickListener {
    public final int action;
    public final Object animationOrActivity;
    public final Object challengeOrDialog;

    public RetryDialogListener(Object object, Object object2, int action) {
        this.action = action;
        this.challengeOrDialog = object;
        this.animationOrActivity = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Second option selected
                Challenge challenge = (Challenge)this.challengeOrDialog;
                Animation animation = (Animation)this.animationOrActivity;
                challenge.resetOptionBackgrounds();
                challenge.optionLayout2.setBackground(ContextCompat.getDrawable(challenge, R.drawable.orange_gradient));
                // This replaces any earlier choice for the current question with the second
                // option's text.
                challenge.userAnswers[challenge.currentIndex] = challenge.optionTxt2.getText().toString();
                challenge.playSound(R.raw.click_sound);
                challenge.nextImg.setVisibility(View.VISIBLE);
                challenge.updateNextButtonIcon();
                challenge.nextImg.startAnimation(animation);
                return;
            }
            default: {
                Dialog dialog = (AlertDialog)this.challengeOrDialog;
                PlayActivity playActivity = (PlayActivity)this.animationOrActivity;
                // The dialog is dismissed first so it does not stay over the ad.
                dialog.dismiss();
                playActivity.showFullscreenAd();
                return;
            }
        }
    }
}

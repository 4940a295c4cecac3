/*
 * Handles the result of loading a question image for a Challenge screen. On success, b puts the
 * bitmap into qImg, shows it, sets optionsShown and shows the question at the index given when the
 * callback was made. a does nothing.
 */
package app.challenge;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.elrerel.harryquiz.challengescreen.Challenge;

import z5.b0_2;

public final class ChallengeImageCallback
implements b0_2 {
    public final Challenge challenge;
    public final int imageIndex;

    public ChallengeImageCallback(Challenge challenge, int imageIndex) {
        this.challenge = challenge;
        this.imageIndex = imageIndex;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(Bitmap bitmap) {
        Log.d("Challenge", "The image was obtained correctly");
        this.challenge.qImg.setImageBitmap(bitmap);
        this.challenge.qImg.setVisibility(View.VISIBLE);
        this.challenge.optionsShown = true;
        this.challenge.showQuestion(this.imageIndex);
    }

    /**
     * Makes the image progress indicator visible and logs that loading is about to start.
     */
    public final void showImageLoading() {
        this.challenge.imageProgress.setVisibility(View.VISIBLE);
        Log.d("Challenge", "Getting ready to get the image");
    }
}

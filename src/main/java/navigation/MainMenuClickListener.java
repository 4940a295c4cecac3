/*
 * Plays the click sound, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the
 * challenge screen.
 */
package navigation;

import android.content.Intent;
import android.view.View;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;

/** The challenge result's main-menu button: back to the home screen. */
public final class MainMenuClickListener implements View.OnClickListener {
    public final Challenge challenge;
    public final int type;

    public MainMenuClickListener(Challenge challenge, int type) {
        this.challenge = challenge;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        challenge.playSound(R.raw.click_sound);
        Intent intent = new Intent(challenge, MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, so the
        // screens between home and this challenge are dropped rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        challenge.startActivity(intent);
        // Finishing here also ends the challenge when no MainActivity was below it.
        challenge.finish();
    }
}

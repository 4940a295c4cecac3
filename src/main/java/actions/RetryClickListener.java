/*
 * Plays the click sound, then reruns the home activity's loadContent, the same call
 * QuestionsFetchCallback ends with.
 */
package actions;

import android.view.View;

import com.elrerel.harryquiz.homepage.MainActivity;

/** The home screen's try-again image: loads the questions again. */
public final class RetryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public RetryClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        activity.loadContent();
    }
}

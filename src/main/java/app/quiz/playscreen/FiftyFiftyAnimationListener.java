/*
 * Runs the fifty-fifty aid once its triggering animation ends. It charges 15 coins, redraws the
 * stats, plays a sound and swaps the aid's icon to its used state, then slides two answer cards
 * off screen in opposite directions. The caller hands in both cards, and a
 * HideCardsAnimationListener on the left slide makes them invisible when that slide ends. The
 * listener reads and writes the activity's gamePrefs and views directly.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.quiz.QuizPreferences;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class FiftyFiftyAnimationListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    public final CardView firstCard;
    public final CardView secondCard;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        CardView firstCard = this.firstCard;

        // If either card is null the whole step is skipped, so no coins are charged and the aid
        // stays clickable.
        if (firstCard != null) {
            CardView secondCard = this.secondCard;
            if (secondCard != null) {
                PlayActivity activity = this.activity;
                QuizPreferences gamePrefs = activity.gamePrefs;
                Intrinsics.checkNotNull(gamePrefs);
                // Coins are deducted before the stats are read, so showStats gets the new balance;
                // for example 40 coins become 25.
                gamePrefs.deductCoins(15);
                QuizPreferences prefs = activity.gamePrefs;
                Intrinsics.checkNotNull(prefs);
                int level = prefs.getLevel();
                prefs = activity.gamePrefs;
                Intrinsics.checkNotNull(prefs);
                int score = prefs.getScore();
                prefs = activity.gamePrefs;
                Intrinsics.checkNotNull(prefs);
                activity.showStats(level, score, prefs.getCoins());
                activity.playSound(R.raw.fifty_fifty);
                View skipQuestion = activity.skipQuestion;
                // skipQuestion and fiftyFiftyImg are checked the Kotlin lateinit way: an unset
                // field throws UninitializedPropertyAccessException naming it, and the throw null
                // after it is never reached.
                if (skipQuestion == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("skipQuestion");
                    throw null;
                }

                // Skip becomes usable again here, and further down the aid's own icon is made
                // unclickable so it can't be applied a second time to the same question.
                skipQuestion.setClickable(true);
                Animation toUp = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.to_up);
                ImageView fiftyFiftyImg = activity.fiftyFiftyImg;
                if (fiftyFiftyImg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fiftyFiftyImg");
                    throw null;
                }

                fiftyFiftyImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fifty_fifty_applied));
                View fiftyFiftyView = activity.fiftyFiftyImg;
                if (fiftyFiftyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fiftyFiftyImg");
                    throw null;
                }

                fiftyFiftyView.startAnimation(toUp);
                View fiftyFiftyButton = activity.fiftyFiftyImg;
                if (fiftyFiftyButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fiftyFiftyImg");
                    throw null;
                }

                fiftyFiftyButton.setClickable(false);
                // Both slides are loaded from the application context; toRight goes to the first
                // card and toLeft to the second.
                Animation toRight = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.to_right);
                Animation toLeft = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.to_left);
                firstCard.startAnimation(toRight);
                secondCard.startAnimation(toLeft);
                // Hide both removed answer cards once they have slid out
                toLeft.setAnimationListener(new HideCardsAnimationListener(firstCard, secondCard));
            }
        }
    }

    public FiftyFiftyAnimationListener(CardView firstCard, CardView secondCard, PlayActivity activity) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}

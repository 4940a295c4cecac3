/*
 * Hides the two answer cards removed by the fifty-fifty aid once their slide-out animation ends.
 */
package app.quiz.playscreen;

import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

public final class HideCardsAnimationListener implements Animation.AnimationListener {
    public final CardView firstCard;
    public final CardView secondCard;

    /**
     * Both cards must be non-null, because onAnimationEnd uses them unchecked;
     * FiftyFiftyAnimationListener builds this only after checking both.
     */
    public HideCardsAnimationListener(CardView firstCard, CardView secondCard) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // INVISIBLE rather than GONE keeps the cards' space in the layout, so the remaining
        // answers don't shift position.
        firstCard.setVisibility(View.INVISIBLE);
        secondCard.setVisibility(View.INVISIBLE);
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

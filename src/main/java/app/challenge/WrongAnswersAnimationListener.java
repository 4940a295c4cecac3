/*
 * When the animation it listens to ends, this listener adds one row under resultLayout for each
 * question the user answered wrongly. Each row is inflated from wrong_answer, shows the question
 * text and the user's answer, and slides in. userAnswers, correctAnswers and questions are read by
 * the same index, from 0 up to totalQuestions. The navigation buttons' animations are cleared
 * afterwards.
 */
package app.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;

import model.Question;

public final class WrongAnswersAnimationListener
implements Animation.AnimationListener {
    public final Challenge challenge;

    public WrongAnswersAnimationListener(Challenge challenge) {
        this.challenge = challenge;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        for (int i = 0; i < Challenge.totalQuestions; i++) {
            // equals is called on the user's entry, so every index below totalQuestions needs a
            // non-null answer; matching answers are skipped.
            if (this.challenge.userAnswers[i].equals(this.challenge.correctAnswers[i])) continue;
            Challenge challenge = this.challenge;
            String questionText = ((Question)challenge.questions.get(i)).getText();
            String userAnswer = this.challenge.userAnswers[i];
            // This heading is set visible only inside the loop, so it is set only when at least
            // one answer is wrong.
            challenge.findViewById(R.id.yourWrongAnswers).setVisibility(View.VISIBLE);
            // With attachToRoot false, the row gets resultLayout's layout params but is attached
            // only by the addView call below.
            View view = LayoutInflater.from(challenge.getApplicationContext()).inflate(R.layout.wrong_answer, challenge.resultLayout, false);
            // Each row loads its own animation instance.
            Animation slideIn = AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_right_from_out);
            TextView questionView = view.findViewById(R.id.question);
            TextView wrongOptionView = view.findViewById(R.id.wrong_option);
            questionView.setText(questionText);
            wrongOptionView.setText(challenge.getString(R.string.yourAnswer, userAnswer));
            challenge.resultLayout.addView(view);
            view.startAnimation(slideIn);
        }
        this.challenge.goToChallenges.setAnimation(null);
        this.challenge.goToMainMenu.setAnimation(null);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

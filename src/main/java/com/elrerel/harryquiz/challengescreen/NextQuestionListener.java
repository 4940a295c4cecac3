/*
 * Moves the challenge forward by one question when the animation it listens to ends. Before the
 * last question it only calls showQuestion for the new currentIndex. After the last one, it shows
 * an interstitial for non-premium users if one is loaded, stops the countdown, hides the quiz
 * views, counts correct answers and shows pass or fail with the score. It then writes the score
 * and the current date to the challenge's row only when the score is at least the one already
 * stored.
 */
package com.elrerel.harryquiz.challengescreen;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import app.challenge.RevealAnimationListener;
import app.challenge.WrongAnswersAnimationListener;

import com.elrerel.harryquiz.R;

import data.QuizDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NextQuestionListener implements Animation.AnimationListener {
    private final Challenge challenge;

    public NextQuestionListener(Challenge challenge) {
        this.challenge = challenge;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Incremented first, so reaching totalQuestions means the last question has just been
        // answered.
        challenge.currentIndex = challenge.currentIndex + 1;

        if (challenge.currentIndex == Challenge.totalQuestions) {

            // The loaded ad is used once and a new load is started, so a later completion can show
            // another.
            if (!challenge.settings.isPremiumUser() && (challenge.interstitialAd != null)) {
                challenge.interstitialAd.d(challenge);

                challenge.loadInterstitialAd();

            }

            // Stops the countdown so it cannot finish later and lay the time-up screen over the
            // result.
            challenge.cancelTimer();

            /**
             * Code to show the result screen
             * */

            challenge.findViewById(R.id.timerLayout).setVisibility(View.GONE);

            challenge.bottomLayout.setVisibility(View.GONE);

            challenge.questionNumberCard.setVisibility(View.GONE);

            challenge.questionOptionLayout.setVisibility(View.GONE);

            challenge.findViewById(R.id.infoTxt).setVisibility(View.GONE);

            /**
             * Code to count score
             * */

            int score = 0;
            // Counts a point for each answer whose text equals the correct text captured in
            // onCreate, so the shuffled option order does not matter.
            for (int i = 0; i < Challenge.totalQuestions; i++) {
                if (challenge.userAnswers[i].equals(challenge.correctAnswers[i])) {
                    score = score + 1;
                }
            }

            int totalQuestions = Challenge.totalQuestions;
            Log.d("AppUtils", "CorrectAnswered : " + score + " Total Questions : " + totalQuestions);

            // The float cast avoids integer division: 7 of 10 gives 0.7 * 100 = 70.0, where int
            // division would give 0.
            float percentageScore = ((float) score / totalQuestions) * 100;

            Log.d("Challenge","Percentage got is : "+percentageScore);

            // 70 percent or more passes, so 7 of 10 passes and 6 of 10 fails.
            if (percentageScore >= 70) {
                challenge.challengeResult.setImageDrawable(ContextCompat.getDrawable(challenge,R.drawable.challenge_passed));
            } else {
                challenge.challengeResult.setImageDrawable(ContextCompat.getDrawable(challenge,R.drawable.challenge_failed));
            }

            Animation toRight = AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_right_from_out);
            Animation toUp = AnimationUtils.loadAnimation(challenge.getApplicationContext(), R.anim.to_up);


            challenge.userScore.setText(challenge.getString(R.string.score, score, Challenge.totalQuestions));
            challenge.resultLayout.setVisibility(View.VISIBLE);
            challenge.scoreCard.startAnimation(toRight);
            challenge.kbcTitle.startAnimation(toRight);

            // Both buttons start hidden while the result animates in.
            challenge.goToChallenges.setVisibility(View.INVISIBLE);
            challenge.goToMainMenu.setVisibility(View.INVISIBLE);

            // toRight's listener receives toUp, and toUp's own listener is set here, so once toUp
            // is started its end is handled by WrongAnswersAnimationListener.
            toRight.setAnimationListener(new RevealAnimationListener(challenge, toUp));
            toUp.setAnimationListener(new WrongAnswersAnimationListener(challenge));

            Date currentTime = Calendar.getInstance().getTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat(challenge.getString(R.string.simpleDateFormat), Locale.getDefault());
            String currentDate = dateFormat.format(currentTime);

            // Store the score only when it is at least the best one saved for this challenge
            QuizDatabase databaseHelper = challenge.databaseHelper;
            int challengeId = challenge.challengeId;
            String challengePart = challenge.challengePart;
            // Apostrophes become spaces so the name fits inside the quoted SQL text; the lookup
            // uses the same altered name, so the row matched is the one stored under it.
            String partName = challengePart.replace("'", " ");
            Log.d("DatabaseHelper", "Requset is for  : " + score + "  Date : " + currentDate + " id " + challengeId);
            // A tie also passes, which rewrites the same score and refreshes the date.
            if (score >= databaseHelper.getChallengeScore(challengeId, partName)) {
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                String scoreQuery = "UPDATE harry_challenges SET ChallengeScore=" + score + " WHERE (ChallengeId=" + challengeId
                        + " AND ChallengePart='" + partName + "');";
                String dateQuery = "UPDATE harry_challenges SET ChallengeDate='" + currentDate + "' WHERE (ChallengeId=" + challengeId
                        + " AND ChallengePart='" + partName + "');";
                // Failures are only logged, so the result screen still shows. The score statement
                // runs first, so a failure on the date leaves the new score with the old date.
                try {
                    writableDatabase.execSQL(scoreQuery);
                    writableDatabase.execSQL(dateQuery);
                    Log.d("DatabaseHelper", "Query is : " + scoreQuery);
                    Log.d("DatabaseHelper", "Query is : " + dateQuery);
                    Log.d("DatabaseHelper", "Updated Score and Date sucessfully : " + databaseHelper.getChallengeScore(challengeId, partName)
                            + "  Date : " + databaseHelper.getChallengeDate(challengeId, partName));
                } catch (Exception e) {
                    Log.d("DatabaseHelper", "SQL Exception : " + e);
                }
            }
        } else {
            challenge.showQuestion(challenge.currentIndex);
        }
    }

}

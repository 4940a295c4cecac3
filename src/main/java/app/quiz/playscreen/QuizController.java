/*
 * Runs the quiz rules for the play screen: it picks questions from the harry_questions table,
 * judges answers, awards score, coins and levels, and handles time-up and lockout. Progress lives
 * in QuizPreferences and in column1 of the table, which marks a question as answered. Everything
 * shown goes out through QuizView calls, and refreshStats keeps the level, score, coins and life
 * image current.
 */
package app.quiz.playscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import app.quiz.AppUtils;
import app.quiz.QuizPreferences;

import com.elrerel.harryquiz.R;

import data.QuizDatabase;
import model.Question;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class QuizController {

    /**
     * Starts true, so the first loadNextQuestion after construction shows a result screen instead
     * of a question; that branch clears it each time it runs.
     */
    public boolean reloadPending;
    public final AppUtils questionPicker;
    // Count of correct answers in a row; every third one grants a bonus
    public int streak;
    public final Context context;
    public final QuizDatabase database;
    public final QuizView view;
    public final QuizPreferences quiz;

    public final void checkAnswer(Question currentQuestion, String correctAnswer, String selectedAnswer, View viewClicked) {
        Intrinsics.checkNotNullParameter(viewClicked, "viewClicked");
        this.view.lockInputs();
        if (Intrinsics.areEqual(selectedAnswer, correctAnswer)) {
            // The bonus comes on the third correct answer: streak goes from 2 to 3, the player
            // gets a score point, 50 coins and one level, and streak returns to 0, while answers
            // one and two add only a score point.
            if (++this.streak == 3) {
                QuizPreferences quiz = this.quiz;
                Intrinsics.checkNotNull(quiz);
                quiz.addScore();
                this.quiz.addCoins(50);
                QuizPreferences levelPrefs = this.quiz;
                // The level is read straight from the prefs under key "level" with default 1, so a
                // first bonus stores 2; apply and commit are both called, and commit returns only
                // after the write.
                int level = levelPrefs.prefs.getInt("level", 1) + 1;
                SharedPreferences.Editor editor = levelPrefs.prefs.edit();
                editor.putInt("level", level);
                editor.apply();
                editor.commit();
                this.streak = 0;
                this.view.showAnswerFeedback(viewClicked, true);
            } else {
                this.view.showAnswerFeedback(viewClicked, false);
                QuizPreferences quiz = this.quiz;
                Intrinsics.checkNotNull(quiz);
                quiz.addScore();
            }

            this.refreshStats();
            // Setting column1 to '1' takes the question out of the IS NULL query in
            // loadNextQuestion, so it won't be picked again; the statement runs when moveToNext
            // steps the cursor.
            Cursor updateQuery = this.database.getReadableDatabase()
                    .rawQuery(androidx.activity.result.a_2.h("UPDATE harry_questions SET column1='1' WHERE question_id IS ")
                    .append(currentQuestion.getId()).append(";").toString(), null);
            if (updateQuery.moveToNext()) {
                Log.d("DatabaseHelper",
                        androidx.activity.result.a_2.h("Question Marked as completed : ").append(currentQuestion.getText()).toString());
            }

            updateQuery.close();
        } else {
            // A wrong answer only triggers showWrongAnswer; streak, score and the database row are
            // left as they are.
            this.view.showWrongAnswer(viewClicked, correctAnswer);
        }
    }

    public final void loadNextQuestion() {
        this.refreshStats();
        SQLiteOpenHelper helper = this.database;
        Objects.requireNonNull(helper);
        Log.d("DatabaseHelper", "IN NEW QUESTION SELECTIOn");
        ArrayList list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM harry_questions WHERE column1 IS NULL;", null);

        while (cursor.moveToNext()) {
            // Column 0 holds the id, and a null or non-numeric value makes parseInt throw
            // NumberFormatException; column 7 is read and discarded.
            int questionId = Integer.parseInt(cursor.getString(0));
            String status = cursor.getString(1);
            String questionText = cursor.getString(2);
            String option1 = cursor.getString(3);
            String option2 = cursor.getString(4);
            String option3 = cursor.getString(5);
            String option4 = cursor.getString(6);
            cursor.getString(7);
            String image = cursor.getString(8);
            String imageUrl = cursor.getString(9);
            // Only questions without an image are picked from, so the pick below never has to skip one.
            if (image == null) {
                list.add(new Question(questionId, status, questionText, option1, option2, option3, option4, image, imageUrl));
            }
        }

        cursor.close();
        if (list.size() <= 0) {
            list = null;
        }

        if (list != null && list.size() != 0) {
            QuizPreferences quiz = this.quiz;
            Intrinsics.checkNotNull(quiz);
            int score = quiz.getScore();
            int nextMilestone = this.quiz.getNextMilestoneScore();
            AppUtils picker = questionPicker;
            int size = list.size();
            Objects.requireNonNull(picker);
            Question question = (Question) list.get(new Random().nextInt(size));
            // The milestone check comes before any display. With score 10 and milestone 10,
            // showResult(true) runs; with score 4 and reloadPending set, showResult(false) runs.
            // Both clear reloadPending and return without calling finishQuestionLoad.
            if (score >= nextMilestone || this.reloadPending) {
                if (score >= nextMilestone) {
                    this.view.showResult(true);
                } else {
                    this.view.showResult(false);
                }

                this.reloadPending = false;
                return;
            }

            // Only questions without an image are shown; others are skipped
            if (question.image == null) {
                // Connectivity is checked on every call with a new AppUtils; without a connection
                // showOffline replaces the question, and finishQuestionLoad runs in both cases.
                if (new AppUtils(this.context).isNetworkAvailable()) {
                    this.view.showQuestion(question);
                } else {
                    this.view.showOffline();
                }
            } else {
                loadNextQuestion();
            }

            this.view.finishQuestionLoad();
        } else {
            this.view.showNoQuestions();
        }
    }

    public QuizController(Context context, QuizPreferences quiz, QuizView view, QuizDatabase database) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.context = context;
        this.quiz = quiz;
        this.view = view;
        this.database = database;
        this.questionPicker = new AppUtils();
        reloadPending = true;
    }

    /**
     * Runs when the question timer ends: with 20 coins or more they are charged and the time-up
     * screen shown (showNotEnoughCoins); below that a life is spent, and with none left the player
     * is locked out.
     */
    public final void handleTimeUp() {
        QuizPreferences quiz = this.quiz;
        // With exactly 20 coins the charge still applies and leaves 0, while 19 goes to the lives
        // path; a null quiz skips the charge but then fails checkNotNull in the else branch.
        if (quiz != null && quiz.getCoins() >= 20) {
            this.quiz.deductCoins(20);
            view.showNotEnoughCoins();
        } else {
            QuizPreferences prefs = this.quiz;
            Intrinsics.checkNotNull(prefs);
            // The lives count is only read here, not changed; at zero the lockout time is stored
            // before the view is told.
            if (prefs.getLifes() > 0) {
                view.showLivesRemaining();
            } else {
                lockOutUntilLater();
                view.onLockedOut();
            }
        }
    }

    public final void updateLifeImage() {
        QuizPreferences prefs = quiz;
        Intrinsics.checkNotNull(prefs);
        int lifes = prefs.getLifes();
        int imageRes = R.drawable.three_lifes_img;
        // Values 0, 1 and 2 pick their own image; any other value, 3 and above or negative, keeps
        // the three-lives image.
        switch (lifes) {
            case 0:
                imageRes = R.drawable.zeor_lifes_img;
                break;
            case 1:
                imageRes = R.drawable.one_life_img;
                break;
            case 2:
                imageRes = R.drawable.two_lifes_img;
        }

        this.view.showLifeImage(imageRes);
    }

    public final void lockOutUntilLater() {
        // The lock time is now plus 15 minutes, formatted in the default locale with the pattern
        // from the simpleTimeFormat resource, so a call at 10:00 stores 10:15 in that pattern.
        SimpleDateFormat timeFormat = new SimpleDateFormat(context.getString(R.string.simpleTimeFormat), Locale.getDefault());
        java.util.Date currentTime = new java.util.Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        cal.add(Calendar.MINUTE, 15);
        java.util.Date lockOutTime = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(lockOutTime, "cal.time");
        QuizPreferences prefs = quiz;
        Intrinsics.checkNotNull(prefs);
        prefs.setLockTime(timeFormat.format(lockOutTime));
        quiz.setLifeIncrementNeeded(true);
    }

    /**
     * Pushes level, score and coins to the view and then redraws the life image; loadNextQuestion
     * and checkAnswer both call it so the header stays current.
     */
    public final void refreshStats() {
        QuizPreferences prefs = quiz;
        Intrinsics.checkNotNull(prefs);
        int level = prefs.getLevel();
        int score = quiz.getScore();
        int coins = quiz.getCoins();
        view.showStats(level, score, coins);
        updateLifeImage();
    }
}

/*
 * Tests the rules behind the play screen without any activity: QuizController runs with the real
 * QuizPreferences and QuizDatabase, but its QuizView is a dynamic proxy that records which methods
 * it was asked to call. Each record is the method name, with ":true" or ":false" added when the
 * last argument is a Boolean, and stats, life-image and input-lock calls are left out, so tests
 * can compare the exact sequence of view calls with the preference values that result. store()
 * seeds questions whose correct option is always the text "Right".
 */
package com.elrerel.harryquiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.quiz.QuizPreferences;
import app.quiz.playscreen.QuizController;
import app.quiz.playscreen.QuizView;
import data.QuizDatabase;
import model.Question;

import static org.junit.Assert.*;

/** The rules the play screen rests on: QuizController's streak, result, time-up and lock-out, QuizPreferences' sums. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Harry_Quiz_prefs", 0);
    /**
     * The tests write raw keys through prefs and read them back through quiz, so both must see the
     * same "Harry_Quiz_prefs" values.
     */
    private final QuizPreferences quiz = new QuizPreferences(app);
    private final QuizDatabase database = new QuizDatabase(app);
    /** What the controller asked its view to show, stats and life image left out. */
    private final List<String> shown = new ArrayList<>();
    /**
     * Every proxied method returns null and only records the call, so the controller's view
     * methods have no effect here.
     */
    private final QuizView view = (QuizView) Proxy.newProxyInstance(QuizView.class.getClassLoader(), new Class<?>[]{QuizView.class},
            (proxy, method, args) -> {
                String name = method.getName();
                if (!name.equals("showStats") && !name.equals("showLifeImage") && !name.equals("lockInputs")) {
                    // Only the last argument is checked, so a Boolean flag gives entries such as
                    // "showAnswerFeedback:true", while other calls are recorded by name alone.
                    Object last = args == null ? null : args[args.length - 1];
                    shown.add(name + (last instanceof Boolean ? ":" + last : ""));
                }
                return null;
            });
    private final QuizController controller = new QuizController(app, quiz, view, database);

    @Test
    public void everyThirdCorrectAnswerInARowGivesCoinsAndLevelAndWrongOnesKeepTheStreak() {
        // From 0 score, 200 coins and level 1: each correct answer adds 15 score, two correct then
        // one wrong gives 30, 200, 1, and the wrong answer shows showWrongAnswer without breaking
        // the streak.
        List<Question> questions = store(5);
        View clicked = new View(app);
        controller.checkAnswer(questions.get(0), "Right", "Right", clicked);
        controller.checkAnswer(questions.get(1), "Right", "Right", clicked);
        controller.checkAnswer(questions.get(2), "Wrong", "Right", clicked);
        assertEquals(Arrays.asList(30, 200, 1), Arrays.asList(quiz.getScore(), quiz.getCoins(), quiz.getLevel()));
        // The next correct answer is the third in the streak: feedback comes with true, coins go
        // to 250 and level to 2; a fifth correct answer adds only score, reaching 60.
        controller.checkAnswer(questions.get(3), "Right", "Right", clicked);
        controller.checkAnswer(questions.get(4), "Right", "Right", clicked);
        assertEquals(Arrays.asList("showAnswerFeedback:false", "showAnswerFeedback:false", "showWrongAnswer",
                "showAnswerFeedback:true", "showAnswerFeedback:false"), shown);
        assertEquals(Arrays.asList(60, 250, 2), Arrays.asList(quiz.getScore(), quiz.getCoins(), quiz.getLevel()));
        // Correct answers are marked answered, the wrong one is not.
        assertEquals(1, DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "harry_questions", "column1 IS NULL"));
    }

    @Test
    public void loadNextQuestionShowsResultFirstThenQuestionsMilestonesOfflineAndNoneLeft() {
        // Expected sequence per call: the first shows the result with false and clears
        // reloadPending, the second shows a question, offline shows showOffline, score 100 shows
        // the result with true, and once every question is answered none are left.
        store(2);
        controller.loadNextQuestion();
        assertFalse(controller.reloadPending);
        controller.loadNextQuestion();
        TestSupport.setNetwork(false);
        controller.loadNextQuestion();
        TestSupport.setNetwork(true);
        prefs.edit().putInt("score", 100).commit();
        controller.loadNextQuestion();
        // A non-null column1 marks a question answered, as the streak test shows, so this leaves
        // no question to load.
        database.getWritableDatabase().execSQL("UPDATE harry_questions SET column1='1'");
        controller.loadNextQuestion();
        assertEquals(Arrays.asList("showResult:false", "showQuestion", "finishQuestionLoad", "showOffline", "finishQuestionLoad",
                "showResult:true", "showNoQuestions"), shown);
    }

    @Test
    public void handleTimeUpChargesCoinsThenSpendsALifeThenLocksOut() {
        // 25 coins cover the 20-coin charge for time-up, leaving 5; with only 5 left the next call
        // takes no coins and leaves the single life and no lockTime.
        prefs.edit().putInt("coins", 25).putInt("lifes", 1).commit();
        controller.handleTimeUp();
        assertEquals(5, quiz.getCoins());
        controller.handleTimeUp();
        assertEquals(Arrays.asList(5, 1), Arrays.asList(quiz.getCoins(), quiz.getLifes()));
        assertNull(prefs.getString("lockTime", null));
        quiz.addLifes(-1);
        // The expected lockTime is formatted before and after the call, so a second boundary
        // during the call cannot fail the check.
        SimpleDateFormat format = new SimpleDateFormat(app.getString(R.string.simpleTimeFormat), Locale.getDefault());
        String before = format.format(System.currentTimeMillis() + 15 * 60_000);
        // With no lives left, time-up locks the player out: lockTime is set 15 minutes ahead and a
        // life increment is flagged.
        controller.handleTimeUp();
        String after = format.format(System.currentTimeMillis() + 15 * 60_000);
        assertEquals(Arrays.asList("showNotEnoughCoins", "showLivesRemaining", "onLockedOut"), shown);
        String lockTime = prefs.getString("lockTime", null);
        assertTrue(lockTime, lockTime.equals(before) || lockTime.equals(after));
        assertTrue(quiz.isLifeIncrementNeeded());
    }

    @Test
    public void coinsNeverGoBelowZeroAndAreDeductedOnlyWhenCovered() {
        // The default balance is 200: 250 is not covered, so nothing is taken; 200 is, leaving 0.
        quiz.deductCoins(250);
        assertEquals(200, quiz.getCoins());
        quiz.deductCoins(200);
        assertEquals(0, quiz.getCoins());
        // Adding -1 at zero keeps coins at 0; with 15 coins a 20-coin deduction is refused.
        quiz.addCoins(-1);
        assertEquals(0, quiz.getCoins());
        quiz.addCoins(15);
        quiz.deductCoins(20);
        assertEquals(15, quiz.getCoins());
    }

    @Test
    public void livesAndRemainingLockTime() {
        // The default is three lives, so one lost leaves 2.
        quiz.addLifes(-1);
        assertEquals(2, quiz.getLifes());
        // -10 means no lock: no lockTime stored, a null or unparseable time, or no lockTime at
        // all; a lock at 10:15:00 seen at 10:00:00 gives 15 × 60000 = 900000 ms, and seen at
        // 10:20:00 gives -300000.
        assertEquals(-10, quiz.getRemainingLockTime("10:00:00"));
        quiz.setLockTime("10:15:00");
        assertEquals(15 * 60_000, quiz.getRemainingLockTime("10:00:00"));
        assertEquals(-5 * 60_000, quiz.getRemainingLockTime("10:20:00"));
        assertEquals(-10, quiz.getRemainingLockTime(null));
        quiz.setLockTime("soon");
        assertEquals(-10, quiz.getRemainingLockTime("10:00:00"));
        quiz.setLockTime(null);
        assertEquals(-10, quiz.getRemainingLockTime("10:00:00"));
    }

    private List<Question> store(int count) {
        List<Question> list = new ArrayList<>();
        for (int id = 1; id <= count; id++) {
            // All questions share their option texts and "Right" is always the second option, so
            // answers are judged by comparing strings.
            list.add(new Question(id, null, "Question " + id, "Wrong A", "Right", "Wrong B", "Wrong C", null, ""));
        }
        database.setItems(list);
        return list;
    }
}

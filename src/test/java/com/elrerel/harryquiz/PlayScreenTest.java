/*
 * Drives PlayActivity under Robolectric against questions seeded into QuizDatabase and progress
 * kept in the Harry_Quiz_prefs shared preferences, then reads the results back from views,
 * dialogs, toasts and those preferences. A test seeds its state before the activity is built,
 * because the screen reads it on creation. Questions built by store() always put the right option
 * as a text starting with "Right", so option() and hiddenCards() can find options in whatever
 * order the screen shows them. openFirstQuestion() must run before any answer, since a result
 * dialog covers the question until its continue is tapped, and the TestSupport.advance calls
 * supply the waits the animations and the countdown need.
 */
package com.elrerel.harryquiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerel.harryquiz.homepage.MainActivity;
import com.elrerel.harryquiz.playscreen.PlayActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.GetCoinsDialog;
import data.QuizDatabase;
import model.Question;
import server.QuestionServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Play screen jobs and its ads, through PlayActivity as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    /**
     * Parallel arrays indexed 0 to 3: entry i of TEXTS, LAYOUTS and CARDS belongs to the same
     * option, so a text found at index i picks the layout to tap and the card to check at that
     * same index.
     */
    private static final int[] TEXTS = {R.id.option_txt_1, R.id.option_txt_2, R.id.option_txt_3, R.id.option_txt_4};
    private static final int[] LAYOUTS = {R.id.optionLayout1, R.id.optionLayout2, R.id.optionLayout3, R.id.optionLayout4};
    private static final int[] CARDS = {R.id.option_1_card, R.id.option_2_card, R.id.option_3_card, R.id.option_4_card};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the assertions read; values committed here before the activity is
     * built become the starting coins, level, score and lives.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Harry_Quiz_prefs", 0);
    /**
     * Built lazily by openFirstQuestion(), unless a test builds it first to check state before the
     * first question.
     */
    private PlayActivity play;

    @Before
    public void setUp() throws Exception {
        // tearDown stops QuestionServer after each test, so no test leaves it running for the
        // next.
        TestSupport.startHost();
    }

    @After
    public void tearDown() {
        QuestionServer.stop();
    }

    @Test
    public void questionShowsAfterResultDialogWithOptionsTimerAndStats() {
        // Non-default values so the stats row can be told apart from defaults: level 4, score 30
        // and coins 150 must show as "4", "30" and "150".
        prefs.edit().putInt("coins", 150).putInt("level", 4).putInt("score", 30).commit();
        store(5);
        play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // While the result dialog shows, the question and its options stay hidden.
        assertEquals(View.GONE, visibility(R.id.questionOptionLayout));
        openFirstQuestion();
        assertFalse(result.isShowing());
        Question question = play.getCurrentQuestion();
        assertEquals(question.getText(), text(R.id.questionTxt));
        Set<String> shown = new HashSet<>();
        for (int id : TEXTS) {
            shown.add(text(id));
        }
        // Compared as sets because the screen may place the four options in any order.
        assertEquals(new HashSet<>(Arrays.asList(question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4())), shown);
        assertEquals(Arrays.asList("4", "30", "150"), Arrays.asList(text(R.id.stat_level), text(R.id.stat_score), text(R.id.stat_coins)));
        assertEquals(View.VISIBLE, visibility(R.id.stat_layout));
        int before = timer();
        TestSupport.advance(3000);
        // Three seconds of advance take exactly three off the countdown, so it ticks once a
        // second.
        assertEquals(before - 3, timer());
    }

    @Test
    public void correctAnswersScoreAndEveryThirdLevelsUp() {
        store(5);
        openFirstQuestion();
        View right = option(true);
        right.performClick();
        assertEquals(app.getColor(R.color.popUpGreenLessDark), color(right));
        // One right answer adds 15 to a score that starts at 0.
        assertEquals(15, prefs.getInt("score", 0));
        Question first = play.getCurrentQuestion();
        next();
        assertNotEquals(first.getId(), play.getCurrentQuestion().getId());
        // Moving on after a right answer costs nothing: coins stay at the starting 200.
        assertEquals(200, coins());
        answer(true);
        next();
        answer(true);
        // After the third right answer the score is 3 × 15 = 45, the level goes from 1 to 2, and
        // coins reach 200 + 50 = 250, so the level-up pays 50.
        assertEquals(Arrays.asList(250, 2, 45), Arrays.asList(coins(), prefs.getInt("level", 1), prefs.getInt("score", 0)));
        assertEquals(View.VISIBLE, play.continueImg.getVisibility());
        Question third = play.getCurrentQuestion();
        // Continue after a level-up brings a new question once its one-second animation has run.
        play.continueImg.performClick();
        TestSupport.advance(1000);
        assertNotEquals(third.getId(), play.getCurrentQuestion().getId());
        assertEquals(View.VISIBLE, visibility(R.id.questionOptionLayout));
    }

    @Test
    public void wrongAnswerShowsBothColoursAndNextCharges20() {
        store(5);
        openFirstQuestion();
        View wrong = option(false);
        wrong.performClick();
        // A wrong tap paints the tapped option red and also reveals the right one in green.
        assertEquals(app.getColor(R.color.popUpRed), color(wrong));
        assertEquals(app.getColor(R.color.popUpGreenLessDark), color(option(true)));
        Question question = play.getCurrentQuestion();
        next();
        // Next after a wrong answer costs 20: 200 − 20 = 180.
        assertEquals(180, coins());
        // assertNotSame compares references, so any newly loaded Question object passes.
        assertNotSame(question, play.getCurrentQuestion());
    }

    @Test
    public void wrongAnswerBelow20CoinsCostsALife() {
        // 10 coins is below the 20 a wrong answer costs, so a life is taken instead; lifes starts
        // at 3, hence 2.
        prefs.edit().putInt("coins", 10).commit();
        store(5);
        openFirstQuestion();
        Question question = play.getCurrentQuestion();
        answer(false);
        assertEquals(2, prefs.getInt("lifes", 3));
        assertEquals(View.VISIBLE, play.lifeLayout.getVisibility());
        assertEquals(app.getString(R.string.lifeDeducted), text(R.id.remainingLifeTxt));
        // The life notice hides after two seconds and a new question follows without tapping next.
        TestSupport.advance(2000);
        assertEquals(View.GONE, play.lifeLayout.getVisibility());
        assertNotSame(question, play.getCurrentQuestion());
    }

    @Test
    public void wrongAnswerWithNoLifeLeftEndsGameAndGoesToMenu() {
        // No coins to pay with and no life left, so the wrong answer ends the game.
        prefs.edit().putInt("coins", 10).putInt("lifes", 0).commit();
        store(5);
        openFirstQuestion();
        answer(false);
        // Ending the game writes a lockTime string and sets lifeIncrementNeeded.
        assertNotNull(prefs.getString("lockTime", null));
        assertTrue(prefs.getBoolean("lifeIncrementNeeded", false));
        assertEquals(R.drawable.game_over, drawable(play.congratsImage));
        // The next button becomes a go-to-menu button that starts MainActivity and finishes this
        // activity.
        assertEquals(R.drawable.go_to_main_menu, drawable(play.nextQuestionImg));
        play.nextQuestionImg.performClick();
        Intent menu = shadowOf(play).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(play.isFinishing());
    }

    @Test
    public void fiftyFiftyHidesTwoWrongOptionsFor15Coins() {
        store(5);
        openFirstQuestion();
        // one tap on each of five questions, skipped for 10 coins after
        for (int i = 0; i < 5; i++) {
            assertEquals(0, hiddenCards());
            play.fiftyFiftyImg.performClick();
            TestSupport.advance(1000);
            // Each round costs 15 for fifty-fifty and then 10 for the skip, so before round i's
            // skip the coins are 200 − 15 − 25·i: 185, 160, 135, 110, 85.
            assertEquals(185 - 25 * i, coins());
            // Exactly two cards are hidden, and hiddenCards() fails by itself if one of them is
            // the right answer.
            assertEquals(2, hiddenCards());
            play.skipQuestion.performClick();
            TestSupport.advance(1000);
        }
    }

    @Test
    public void skipShowsCoinImageThenNextQuestionFor10Coins() {
        store(5);
        openFirstQuestion();
        Question question = play.getCurrentQuestion();
        play.skipQuestion.performClick();
        TestSupport.advance(500);
        assertEquals(190, coins());
        // Halfway through the skip the 10 coins are already taken and the coin-deducted image
        // shows; the new question appears after the second 500 ms.
        assertEquals(R.drawable.coin_deducted, drawable(play.congratsImage));
        TestSupport.advance(500);
        assertNotSame(question, play.getCurrentQuestion());
        assertEquals(View.VISIBLE, visibility(R.id.questionOptionLayout));
    }

    @Test
    public void plusThirtySecondsAddsToTheTimerFor10Coins() {
        store(5);
        openFirstQuestion();
        // Two seconds in, so the timer is below its start and the added time can be measured.
        TestSupport.advance(2000);
        int before = timer();
        play.extraTimerImage.performClick();
        assertEquals(190, coins());
        TestSupport.advance(1000);
        // One second after 30 extra seconds are added, at least 29 of them remain; the ≥ allows
        // for where the tick lands.
        assertTrue(timer() + " after " + before, timer() >= before + 29);
    }

    @Test
    public void tooFewCoinsShowGetCoinsDialogWhoseCloseResumesTimer() {
        // 5 coins cannot pay the 15 for fifty-fifty, so a GetCoinsDialog opens instead.
        prefs.edit().putInt("coins", 5).commit();
        store(5);
        openFirstQuestion();
        play.fiftyFiftyImg.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GetCoinsDialog && dialog.isShowing());
        int paused = timer();
        // The countdown is frozen while that dialog shows.
        TestSupport.advance(3000);
        assertEquals(paused, timer());
        dialog.findViewById(R.id.closeImg).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.advance(2000);
        // Closing the dialog restarts the countdown.
        assertTrue(timer() < paused);
    }

    @Test
    public void timerRunningOutShowsTimeOver() {
        store(5);
        openFirstQuestion();
        // 30.5 s lets the countdown reach 0; running out is charged like a wrong answer, 200 − 20
        // = 180, without next being tapped.
        TestSupport.advance(30500);
        assertEquals("0", text(R.id.timerTxt));
        assertEquals(R.drawable.times_over, drawable(play.congratsImage));
        assertEquals(180, coins());
        assertEquals(View.VISIBLE, play.nextQuestionImg.getVisibility());
    }

    @Test
    public void reachingMilestoneShowsDialogWith100CoinsAndNextMilestone() {
        // 90 plus 15 for one right answer gives 105, past 100, so next opens the milestone dialog,
        // which pays 100 coins (200 to 300) and moves next_milestone_score to 300.
        prefs.edit().putInt("score", 90).commit();
        store(5);
        openFirstQuestion();
        answer(true);
        next();
        Dialog milestone = ShadowDialog.getLatestDialog();
        assertTrue(milestone.isShowing());
        assertEquals(View.VISIBLE, milestone.findViewById(R.id.mileStoneUnlockedLayout).getVisibility());
        assertEquals(300, coins());
        assertEquals(300, prefs.getInt("next_milestone_score", 100));
        assertEquals(app.getString(R.string.nextMilestoneMessage, 300), ((TextView) milestone.findViewById(R.id.milestoneTxt)).getText().toString());
        Question before = play.getCurrentQuestion();
        // Its continue dismisses the dialog and loads a new question.
        continueDialog(milestone);
        assertFalse(milestone.isShowing());
        assertNotSame(before, play.getCurrentQuestion());
        assertEquals(View.VISIBLE, visibility(R.id.questionOptionLayout));
    }

    @Test
    public void watchAdYesShowsRewardedAdThatAdds100Coins() {
        store(5);
        openFirstQuestion();
        // Watch-ad first asks for confirmation in a dialog; yes closes it before the ad runs.
        play.watchAd.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.show_video_ad_msg), ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.yes).performClick();
        assertFalse(ask.isShowing());
        // Within 100 ms of advance the reward lands: 200 + 100 = 300, shown in both the
        // preferences and the stats row.
        TestSupport.advance(100);
        assertEquals(300, coins());
        assertEquals(app.getString(R.string.adCongratsMessage, 100), ShadowToast.getTextOfLatestToast());
        assertEquals("300", text(R.id.stat_coins));
    }

    @Test
    public void doubleRewardsAfterLevelUpShowsRewardedAd() {
        // Starting at level 2, the third right answer levels up to 3 and shows the double-rewards
        // button.
        prefs.edit().putInt("level", 2).commit();
        store(5);
        openFirstQuestion();
        answer(true);
        next();
        answer(true);
        next();
        answer(true);
        assertEquals(View.VISIBLE, play.doubleRewardImg.getVisibility());
        play.doubleRewardImg.performClick();
        TestSupport.advance(100);
        // 350 = 200 + 150 in all from the level-up pay and its doubling; the button hides once
        // used.
        assertEquals(350, coins());
        assertEquals(app.getString(R.string.rewardsDoubled, 100), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, play.doubleRewardImg.getVisibility());
    }

    @Test
    public void imageQuestionShowsOnceLoaded() throws Exception {
        // The only stored question has an image on the local server, so it must be the one shown.
        new QuizDatabase(app).setItems(List.of(question(7, "http://127.0.0.1:8089/img/7.png")));
        openFirstQuestion();
        ImageView image = play.findViewById(R.id.qImg);
        // The image loads asynchronously, so the test waits for the loading layer to go instead of
        // advancing a fixed time.
        TestSupport.waitFor(() -> visibility(R.id.loadingLayout) == View.GONE);
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());
        // With an image the question text goes into questionTxt2 inside the image card, not
        // questionTxt.
        assertEquals("Question 7", text(R.id.questionTxt2));
        assertEquals(View.VISIBLE, visibility(R.id.questionTxtCardWithImg));
    }

    @Test
    public void failedImageMovesOnToAnotherQuestion() throws Exception {
        // Server down, so the image request for question 12 fails.
        QuestionServer.stop();
        QuizDatabase database = new QuizDatabase(app);
        database.setItems(List.of(question(12, "http://127.0.0.1:8089/img/12.png")));
        openFirstQuestion();
        TestSupport.advance(300);
        assertEquals(View.VISIBLE, visibility(R.id.loadingLayout));
        // Replacing the stored set leaves only text-only question 1, so whatever the screen picks
        // after the failure must be id 1.
        database.setItems(List.of(question(1, "")));
        TestSupport.waitFor(() -> play.getCurrentQuestion().getId() == 1);
        assertEquals("Question 1", text(R.id.questionTxt));
        assertEquals(View.GONE, visibility(R.id.loadingLayout));
    }

    @Test
    public void reportQuestionStartsMailChooser() {
        store(5);
        openFirstQuestion();
        play.reportQuestion.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The mail intent is wrapped in a chooser, and its subject ends with the current
        // question's id.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Question ID " + play.getCurrentQuestion().getId()));
    }

    @Test
    public void resetWhenAllAnsweredClearsProgressAndReturnsToMenu() {
        // A non-zero score so the reset can be seen removing the key.
        prefs.edit().putInt("score", 300).commit();
        store(5);
        QuizDatabase database = new QuizDatabase(app);
        // Marks every stored question with column1 = '1'; with none left unmarked, the activity
        // opens on the game-complete layout.
        database.getWritableDatabase().execSQL("UPDATE harry_questions SET column1='1'");
        play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(R.id.gameCompleteLayout));
        play.findViewById(R.id.resetTxt).performClick();
        assertFalse(prefs.contains("score"));
        // Reset sets status back to null on all five rows.
        assertEquals(5, database.getCachedQuestions().stream().filter(q -> q.status == null).count());
        assertEquals(MainActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertTrue(play.isFinishing());
    }

    @Test
    public void leavingWhileTheTimerWaitsToResumeStartsNoTimerAfterwards() {
        store(5);
        // Built through a controller so it can be taken through pause, stop and destroy.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        play = controller.get();
        openFirstQuestion();
        TestSupport.advance(30_800); // time over; the timer is to resume a second after its image pops up
        controller.pause().stop().destroy();
        // No assertion: the test fails only if something throws while these 35 s run after the
        // activity is gone.
        TestSupport.advance(35_000);
    }

    @Test
    public void backShowsExitDialogNoDismissesYesFinishes() {
        store(5);
        openFirstQuestion();
        // Back opens an exit dialog instead of leaving; no keeps the activity, yes finishes it.
        play.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(play.isFinishing());
        play.onBackPressed();
        // The latest dialog is fetched again because the first one was dismissed.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void orientationSettingAppliedAndBannerForNonPremium() {
        store(5);
        play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        // With no orientation or premium setting saved, the screen is portrait and a banner AdView
        // fills the container.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertTrue(((ViewGroup) play.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
        // default_orientation false gives landscape and is_premium_user true leaves the ad
        // container empty; a new activity is built so these settings apply from creation.
        prefs.edit().putBoolean("default_orientation", false).putBoolean("is_premium_user", true).commit();
        play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertEquals(0, ((ViewGroup) play.findViewById(R.id.ad_view_container)).getChildCount());
    }

    /** Starts play and taps continue on the result dialog that comes before the first question. */
    private void openFirstQuestion() {
        // Reuses an activity the test built itself, so settings or a controller made before still
        // apply.
        if (play == null) {
            play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        }
        continueDialog(ShadowDialog.getLatestDialog());
    }

    private void continueDialog(Dialog dialog) {
        TestSupport.advance(500); // its slide-in ends; continue becomes clickable
        View next = dialog.findViewById(R.id.milestoneContinue);
        assertTrue(next.isClickable());
        next.performClick();
        // Lets the dialog close and the question animate in before the test goes on.
        TestSupport.advance(500);
    }

    /** Taps the right or a wrong option and lets the result animation play. */
    private void answer(boolean right) {
        option(right).performClick();
        TestSupport.advance(1500);
    }

    private void next() {
        // Waits out the result animation before tapping next; next's own animation takes another
        // second.
        TestSupport.advance(1500);
        play.nextQuestionImg.performClick();
        TestSupport.advance(1000);
    }

    private View option(boolean right) {
        for (int i = 0; i < 4; i++) {
            // Returns the option's layout, which is what gets tapped and whose background colour
            // is checked.
            if (text(TEXTS[i]).startsWith("Right") == right) {
                return play.findViewById(LAYOUTS[i]);
            }
        }
        // Every question from question() has one option starting with "Right" and three starting
        // with "Wrong", so this is reached only if the views hold other text.
        throw new AssertionError("no option");
    }

    /** Counts the hidden option cards; the right answer's is never one of them. */
    private int hiddenCards() {
        int count = 0;
        for (int i = 0; i < 4; i++) {
            // Fifty-fifty hides cards as INVISIBLE, not GONE, so the remaining options keep their
            // places.
            if (play.findViewById(CARDS[i]).getVisibility() == View.INVISIBLE) {
                assertFalse(text(TEXTS[i]).startsWith("Right"));
                count++;
            }
        }
        return count;
    }

    private static Question question(int id, String imageUrl) {
        // The right answer is the fifth argument and the only text starting with "Right", which
        // option() and hiddenCards() rely on.
        return new Question(id, null, "Question " + id, "Wrong A" + id, "Right " + id, "Wrong B" + id, "Wrong C" + id, null, imageUrl);
    }

    private void store(int count) {
        List<Question> list = new ArrayList<>();
        for (int id = 1; id <= count; id++) {
            // An empty image URL makes each one a text-only question.
            list.add(question(id, ""));
        }
        new QuizDatabase(app).setItems(list);
    }

    private int coins() {
        // 200 is the starting coin count every test assumes unless it commits its own value.
        return prefs.getInt("coins", 200);
    }

    private int timer() {
        // Throws NumberFormatException if the timer text is not a plain integer.
        return Integer.parseInt(text(R.id.timerTxt));
    }

    private String text(int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return play.findViewById(id).getVisibility();
    }

    private static int color(View view) {
        // Works only once the screen has set a plain colour background; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int drawable(ImageView view) {
        // Gives the resource id the drawable was created from, so images are compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

/*
 * Robolectric tests that drive the challenge flow end to end: the parts screen starts
 * ChallengeList with a "part" extra, the list shows each challenge's best score and date from
 * QuizDatabase and starts Challenge with an id and a question range, and Challenge runs a timed
 * quiz over that range. setUp seeds fifteen questions before every test and lets ShadowMediaPlayer
 * accept any sound source. Tests build activities with Robolectric, read the intents they start
 * through shadowOf, and move the clock with TestSupport.advance to run timers and animations. The
 * helpers at the bottom read option texts, find an option by its text, parse the timer and compare
 * drawables by resource id.
 */
package com.elrerel.harryquiz;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrerel.harryquiz.challengelist.ChallengeList;
import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import data.QuizDatabase;
import model.Question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The challenge screens (ChallengeParts, ChallengeList, Challenge). */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    /**
     * Robolectric gives each test a fresh application, so rows and preferences written through
     * this context do not carry over to the next test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Fifteen text questions like the served ones (option2 correct), and sounds that play. */
    @Before
    public void setUp() {
        // Without a MediaInfo for a source, ShadowMediaPlayer rejects it, so every sound the
        // screens play would fail; one provider answers for all sources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<Question> questions = new ArrayList<>();
        for (int id = 1; id <= 15; id++) {
            // Ids run 1 to 15 and every text carries its id, so later asserts can tell which
            // question is on screen; challenge() asks for ids 4 to 6, which is why its first
            // question reads "Question 4".
            questions.add(new Question(id, null, "Question " + id, "Wrong " + id, "Right " + id, "Other " + id, "Last " + id, null, ""));
        }
        // Each test opens QuizDatabase again by context, so the seeded rows live in the database,
        // not in this object.
        new QuizDatabase(app).setItems(questions);
    }

    @Test
    public void partsOpenTheirOwnListAndShowTheAdToNonPremiumPlayers() {
        ChallengeParts parts = Robolectric.buildActivity(ChallengeParts.class).setup().get();
        // Parallel arrays: clicking cards[i] must start ChallengeList with a "part" extra equal to
        // the string names[i].
        int[] cards = {R.id.part1, R.id.part2, R.id.part3, R.id.part4, R.id.part5, R.id.part6, R.id.part7};
        int[] names = {R.string.part1, R.string.part2, R.string.part3, R.string.part4, R.string.part5, R.string.part6, R.string.part7};
        for (int i = 0; i < cards.length; i++) {
            parts.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent intent = shadowOf(parts).getNextStartedActivity();
            assertEquals(ChallengeList.class.getName(), intent.getComponent().getClassName());
            assertEquals(parts.getString(names[i]), intent.getStringExtra("part"));
        }
        AdView ad = parts.findViewById(R.id.rectangle_adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // A non-null request shows that an ad load was asked for.
        assertNotNull(ad.request);

        // Committed before the second activity is built, so that new activity reads the premium
        // flag when it is created and must hide the ad and skip the load.
        app.getSharedPreferences("Harry_Quiz_prefs", 0).edit().putBoolean("is_premium_user", true).commit();
        AdView premiumAd = Robolectric.buildActivity(ChallengeParts.class).setup().get().findViewById(R.id.rectangle_adView);
        assertEquals(View.GONE, premiumAd.getVisibility());
        assertNull(premiumAd.request);
    }

    @Test
    public void listShowsBestScoresRefreshedOnResumeAndOpensTheTappedChallenge() {
        ChallengeParts parts = Robolectric.buildActivity(ChallengeParts.class).setup().get();
        parts.findViewById(R.id.part2).performClick();
        // The list is built from the intent the parts screen really started, so it carries part
        // 2's name as its "part" extra.
        ActivityController<ChallengeList> controller = Robolectric.buildActivity(ChallengeList.class,
                shadowOf(parts).getNextStartedActivity()).setup();
        ChallengeList list = controller.get();
        String part = app.getString(R.string.part2);
        // Part 2 lists three challenges; row index 1 is challenge 2, which the click at the end
        // confirms by its id 2 and range 6 to 10.
        assertEquals(3, list.recyclerView.getChildCount());
        assertEquals("Best score: 0", text(list.recyclerView.getChildAt(1), R.id.challengeScore));
        assertEquals("Not played yet", text(list.recyclerView.getChildAt(1), R.id.challengeDate));

        // Writes the score straight into harry_challenges, keyed by ChallengeId and ChallengePart
        // with the part bound as a parameter, to check that the list reads the database again
        // rather than keeping what it loaded.
        new QuizDatabase(app).getWritableDatabase().execSQL("UPDATE harry_challenges SET ChallengeScore=4,"
                + " ChallengeDate='05 Mar 2025' WHERE ChallengeId=2 AND ChallengePart=?", new Object[]{part});
        // Only pause and resume run, with no re-creation, so the new values must come from the
        // list's resume path into the same recyclerView.
        controller.pause().resume();
        View row = list.recyclerView.getChildAt(1);
        assertEquals("Best score: 4", text(row, R.id.challengeScore));
        assertEquals("05 Mar 2025", text(row, R.id.challengeDate));

        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Challenge.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("challengeId", 0));
        assertEquals(6, intent.getIntExtra("startingRange", 0));
        assertEquals(10, intent.getIntExtra("endingRange", 0));
        assertEquals(part, intent.getStringExtra("part"));
    }

    @Test
    public void challengeAsksItsRangeOnceShuffledScoresListsWrongAnswersAndStoresTheScore() {
        String part = app.getString(R.string.part1);
        // The part 1 list is built before the challenge; the score and date checks at the end read
        // challenge 1 of this part back from the database.
        Robolectric.buildActivity(ChallengeList.class, new Intent(app, ChallengeList.class).putExtra("part", part)).setup();
        Challenge c = challenge(part);
        // Range 4 to 6 is inclusive, so there are three questions, and the first shown is id 4:
        // questions keep id order while their options are shuffled.
        assertEquals("Question 1 of 3", c.questionNumberTxt.getText().toString());
        assertEquals("Question 4", c.questionTxt.getText().toString());
        // The shuffled order is kept so the test can check that going back shows the same order
        // and not a new shuffle.
        List<String> order = options(c);
        // Options are compared as sets because their order is random.
        assertEquals(new HashSet<>(Arrays.asList("Wrong 4", "Right 4", "Other 4", "Last 4")), new HashSet<>(order));
        // Next stays hidden until an option is picked.
        assertEquals(View.INVISIBLE, c.nextImg.getVisibility());

        // option() finds the layout by the text it shows, so the click hits "Wrong 4" whatever
        // slot the shuffle put it in.
        LinearLayout wrong = option(c, "Wrong 4");
        wrong.performClick();
        assertEquals(R.drawable.orange_gradient, resId(wrong.getBackground()));
        assertEquals(View.VISIBLE, c.nextImg.getVisibility());
        next(c.nextImg);
        assertEquals("Question 2 of 3", c.questionNumberTxt.getText().toString());
        option(c, "Right 5").performClick();
        // Going back to question 4 must bring back both the option order and the earlier wrong
        // pick.
        next(c.prevImg);
        assertEquals("Question 4", c.questionTxt.getText().toString());
        assertEquals(order, options(c));
        assertEquals(R.drawable.orange_gradient, resId(option(c, "Wrong 4").getBackground()));
        // On revisit only the picked option is marked; the correct one keeps the plain
        // gradient_option background.
        assertEquals(R.drawable.gradient_option, resId(option(c, "Right 4").getBackground()));
        next(c.nextImg);
        // Two steps forward: back to question 2, then on to question 3.
        next(c.nextImg);
        assertEquals("Question 3 of 3", c.questionNumberTxt.getText().toString());
        option(c, "Right 6").performClick();
        next(c.nextImg);
        // Next on the last question ends the challenge; the result screen is checked after 3000
        // ms.
        TestSupport.advance(3000);

        assertEquals(View.VISIBLE, c.resultLayout.getVisibility());
        // 2 of 3: "Right 5" and "Right 6" count, "Wrong 4" does not.
        assertEquals("Score: 2 / 3", c.userScore.getText().toString());
        // Two right out of three still shows the failed image.
        assertEquals(R.drawable.challenge_failed, resId(c.challengeResult.getDrawable()));
        List<View> wrongRows = new ArrayList<>();
        // Only children holding a wrong_option view are answer rows; any other child of
        // resultLayout is skipped.
        for (int i = 0; i < c.resultLayout.getChildCount(); i++) {
            if (c.resultLayout.getChildAt(i).findViewById(R.id.wrong_option) != null) {
                wrongRows.add(c.resultLayout.getChildAt(i));
            }
        }
        assertEquals(1, wrongRows.size());
        assertEquals("Question 4", text(wrongRows.get(0), R.id.question));
        assertEquals("Your answer: Wrong 4", text(wrongRows.get(0), R.id.wrong_option));
        QuizDatabase db = new QuizDatabase(app);
        // The result is stored as challenge 1 of this part with today's date in "dd MMM yyyy" form
        // in the default locale.
        assertEquals(2, db.getChallengeScore(1, part));
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), db.getChallengeDate(1, part));

        assertEquals(View.VISIBLE, c.goToChallenges.getVisibility());
        // goToChallenges starts ChallengeParts and finishes the challenge; goToMainMenu then
        // starts MainActivity from the same finishing activity.
        c.goToChallenges.performClick();
        assertEquals(ChallengeParts.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.isFinishing());
        c.goToMainMenu.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timerOfTwentySecondsPerQuestionRunningOutShowsTheFailedScreen() {
        // Three questions at twenty seconds each give 60 seconds: at 59 s the result is still
        // hidden, at 61 s the time-up failure is shown.
        Challenge c = challenge(app.getString(R.string.part1));
        TestSupport.advance(59_000);
        assertEquals(View.GONE, c.resultLayout.getVisibility());
        TestSupport.advance(2_000);
        assertEquals(View.VISIBLE, c.resultLayout.getVisibility());
        // Time-up shows the challenge_failed image in kbcTitle and hides the options.
        assertEquals(R.drawable.challenge_failed, resId(c.kbcTitle.getDrawable()));
        assertEquals(View.GONE, c.optionsLayout.getVisibility());

        // With no network the questions never show, yet the 60-second countdown still runs and
        // ends the challenge.
        TestSupport.setNetwork(false);
        Challenge offline = challenge(app.getString(R.string.part1));
        TestSupport.advance(61_000);
        assertEquals(View.VISIBLE, offline.resultLayout.getVisibility());
    }

    @Test
    public void backAsksToLeaveNoResumesTheTimerWhereItWasYesLeaves() {
        Challenge c = challenge(app.getString(R.string.part1));
        // Five seconds in, the timer text is saved to check that the dialog stops it.
        TestSupport.advance(5_000);
        String before = c.timerTxt.getText().toString();
        c.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Ten seconds with the dialog open must leave the timer text unchanged.
        TestSupport.advance(10_000);
        assertEquals(before, c.timerTxt.getText().toString());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.advance(1_500);
        // After No the countdown starts again from where it stopped: 1.5 s later it reads exactly
        // one second less, for example "00:55" then "00:54".
        assertEquals(seconds(before) - 1, seconds(c.timerTxt.getText().toString()));
        assertFalse(c.isFinishing());

        c.onBackPressed();
        // Yes on the leave dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertTrue(c.isFinishing());

        // before the first tick: the first question's image is still loading (no server here)
        new QuizDatabase(app).getWritableDatabase().execSQL("UPDATE harry_questions SET column9=? WHERE question_id=4",
                new Object[]{"http://127.0.0.1:8089/img/3.png"});
        // Question 4's image now points at a local port, so the first question's image never
        // finishes loading.
        Challenge loading = challenge(app.getString(R.string.part1));
        loading.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.no).performClick();
        TestSupport.advance(1_500);
        // Pressing back and then No before the first tick must not end the challenge.
        assertEquals(View.GONE, loading.resultLayout.getVisibility());
        // 58 is two seconds below the 60-second total: the countdown runs after No even though the
        // first question never finished loading.
        assertEquals(58, seconds(loading.timerTxt.getText().toString()));
    }

    @Test
    public void withoutNetworkRetryWaitsTwoSecondsAndShowsTheQuestionOnceTheNetworkIsBack() {
        TestSupport.setNetwork(false);
        Challenge c = challenge(app.getString(R.string.part1));
        TextView message = c.findViewById(R.id.loadingText);
        // Offline, the screen shows the no-network text and the retry image in place of the
        // question.
        assertEquals("No network ....Please connect to internet", message.getText().toString());
        assertEquals(View.VISIBLE, c.tryAgainImg.getVisibility());
        assertEquals(View.GONE, c.questionOptionLayout.getVisibility());

        // A tap hides the retry image and shows the connecting text; still offline, the image
        // comes back after 2000 ms.
        c.tryAgainImg.performClick();
        assertEquals("Connecting Please Wait...", message.getText().toString());
        assertEquals(View.GONE, c.tryAgainImg.getVisibility());
        TestSupport.advance(2_000);
        assertEquals(View.VISIBLE, c.tryAgainImg.getVisibility());

        TestSupport.setNetwork(true);
        c.tryAgainImg.performClick();
        // With the network back, the question is still hidden at 1900 ms and shows at 2000 ms, so
        // a retry always waits the full two seconds before loading.
        TestSupport.advance(1_900);
        assertEquals(View.GONE, c.questionOptionLayout.getVisibility());
        TestSupport.advance(100);
        assertEquals(View.VISIBLE, c.questionOptionLayout.getVisibility());
        assertEquals("Question 4", c.questionTxt.getText().toString());
    }

    /** Challenge 1 of the part over questions 4-6, with the extras the list gives. */
    private Challenge challenge(String part) {
        // The same extras the list gives: challenge 1 over questions 4 to 6 inclusive, three
        // questions in all.
        Intent intent = new Intent(app, Challenge.class).putExtra("challengeId", 1).putExtra("startingRange", 4)
                .putExtra("endingRange", 6).putExtra("part", part);
        return Robolectric.buildActivity(Challenge.class, intent).setup().get();
    }

    /** Taps next or previous and lets the slide-out animation end. */
    private static void next(View button) {
        button.performClick();
        TestSupport.advance(1000);
    }

    private static List<String> options(Challenge c) {
        // Slot order here must match the layout order in option(); indexOf maps a text to its
        // layout through this list.
        return Arrays.asList(c.optionTxt1.getText().toString(), c.optionTxt2.getText().toString(),
                c.optionTxt3.getText().toString(), c.optionTxt4.getText().toString());
    }

    private static LinearLayout option(Challenge c, String text) {
        LinearLayout[] layouts = {c.optionLayout1, c.optionLayout2, c.optionLayout3, c.optionLayout4};
        // If no option shows the text, indexOf gives -1 and the array access throws, failing the
        // test.
        return layouts[options(c).indexOf(text)];
    }

    /** The timer's "mm:ss" in seconds. */
    private static int seconds(String time) {
        // Takes two digits of minutes before the colon at index 2 and the seconds after it:
        // "01:05" gives 60 + 5 = 65, "00:58" gives 58.
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    private static String text(View parent, int id) {
        // The view must exist and be a TextView; otherwise the cast or the getText call throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable drawable) {
        // Gives the resource id the drawable was loaded from, so a background or image is compared
        // by its resource.
        return shadowOf(drawable).getCreatedFromResId();
    }
}

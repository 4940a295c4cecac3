/*
 * Checks the question pipeline end to end: MainActivity fetches questions from a local
 * QuestionServer on port 8089, QuizDatabase keeps them in the harry_questions SQLite table, and
 * later launches read them offline. A settings update replaces the whole set when the server's
 * version rises, and Challenge loads a question's image from that server. QuizDatabase is also
 * exercised alone for storing, replacing and challenge rows, and the fetch call alone for the
 * thread its failure arrives on. setUp opens a fresh QuizDatabase and starts the host; tearDown
 * stops the server and closes the database.
 */
package com.elrerel.harryquiz;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import api.QuizApi;
import data.QuizDatabase;
import model.Question;
import r7.b_2;
import r7.d_2;
import r7.z_2;
import server.QuestionServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Questions fetched from the question server, kept in SQLite, updated, and images loaded. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    private Application app;
    private QuizDatabase store;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = new QuizDatabase(app);
        TestSupport.startHost();
    }

    @After
    public void tearDown() {
        QuestionServer.stop();
        store.close();
    }

    /**
     * Each call returns a writable handle from the same QuizDatabase that tearDown closes.
     */
    private SQLiteDatabase db() {
        return store.getWritableDatabase();
    }

    private long rows() {
        return DatabaseUtils.queryNumEntries(db(), "harry_questions");
    }

    private MainActivity launchLoaded() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Questions load asynchronously and the play button appears only once they are ready, so
        // the test waits for it.
        TestSupport.waitFor(() -> home.playImage.getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void firstLaunchStoresQuestionsAndLaterLaunchReadsThemOffline() throws Exception {
        MainActivity home = launchLoaded();
        assertEquals(View.VISIBLE, home.playChallengeImage.getVisibility());
        assertEquals(View.GONE, home.tryAgainImage.getVisibility());
        // The served set holds 15 questions.
        assertEquals(15, rows());
        try (Cursor c = db().rawQuery("SELECT column2, column4, column9 FROM harry_questions WHERE question_id = 3", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("What colour is the banner over the great hall door?", c.getString(0));
            assertEquals("Blue", c.getString(1)); // the correct answer (option2) lands in column4
            // column9 keeps the image URL exactly as served.
            assertEquals("http://127.0.0.1:8089/img/3.png", c.getString(2));
        }

        // With the server stopped, the second launch's questions can come only from the table.
        QuestionServer.stop();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.advance(100);
        assertEquals(View.VISIBLE, later.playImage.getVisibility());
        assertEquals(View.VISIBLE, later.playChallengeImage.getVisibility());
        assertEquals(View.GONE, later.noNetworkImage.getVisibility());
        // Still 15, so relaunching adds no duplicates.
        assertEquals(15, rows());
    }

    @Test
    public void offlineFirstLaunchShowsTryAgainWhichLoadsOnceTheServerIsBack() throws Exception {
        QuestionServer.stop();
        // Server down and network reported off: the home screen shows the offline state and keeps
        // play hidden.
        TestSupport.setNetwork(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.advance(100);
        assertEquals(View.VISIBLE, home.noNetworkImage.getVisibility());
        assertEquals(View.VISIBLE, home.tryAgainImage.getVisibility());
        assertTrue(home.playImage.getVisibility() != View.VISIBLE);

        // network back, server still down: the failed fetch shows the offline state again
        TestSupport.setNetwork(true);
        home.tryAgainImage.performClick();
        // Try-again reappearing means the failed attempt has finished; it wrote no rows.
        TestSupport.waitFor(() -> home.tryAgainImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.noNetworkImage.getVisibility());
        assertEquals(0, rows());

        // The same port the stored image URLs point at.
        QuestionServer.start(8089);
        home.tryAgainImage.performClick();
        TestSupport.waitFor(() -> home.playImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.noNetworkImage.getVisibility());
        assertEquals(View.GONE, home.tryAgainImage.getVisibility());
        assertEquals(15, rows());
    }

    @Test
    public void checkForUpdatesReplacesOnNewerVersionElseSaysNoUpdateOrError() throws Exception {
        MainActivity home = launchLoaded();
        // A row the server never sent; if it survives, the update merged instead of replacing.
        db().execSQL("INSERT INTO harry_questions (question_id, column2) VALUES (99, 'stale')");
        // The server now reports a newer version than the stored one, so the update must fetch.
        QuestionServer.setVersion("2");

        home.settingsIcon.performClick();
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.update_txt);
        update.performClick();
        TestSupport.waitFor(() -> app.getSharedPreferences("Harry_Quiz_prefs", 0).getInt("currentQuestionVersion", 0) == 2);
        TestSupport.advance(1000); // UpdateRunnable reports a second later
        assertEquals(app.getString(R.string.updateSucess), ShadowToast.getTextOfLatestToast());
        assertEquals(15, rows()); // the stale row is gone: the set was replaced
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "harry_questions", "question_id = 99"));

        // Same version again, so the update reports no updates.
        update.performClick();
        TestSupport.waitFor(() -> app.getString(R.string.noUpdates).equals(ShadowToast.getTextOfLatestToast()));

        QuestionServer.stop();
        // Server down: an error toast shows and the table keeps its 15 rows.
        update.performClick();
        TestSupport.waitFor(() -> app.getString(R.string.somethingWentWrong).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, rows());
    }

    @Test
    public void challengeImageQuestionShowsTheServedImage() throws Exception {
        launchLoaded();
        // startingRange and endingRange are both 3, so the challenge draws on question 3, whose
        // image URL the first test shows stored.
        Intent intent = new Intent(app, Challenge.class).putExtra("challengeId", 1).putExtra("startingRange", 3)
                .putExtra("endingRange", 3).putExtra("part", "Part 1");
        Challenge challenge = Robolectric.buildActivity(Challenge.class, intent).setup().get();
        // Waits for both the image and the text, since they can arrive at different moments.
        TestSupport.waitFor(() -> challenge.qImg.getDrawable() != null
                && "What colour is the banner over the great hall door?".equals(challenge.questionTxt2.getText().toString()));
        assertEquals(View.VISIBLE, challenge.qImg.getVisibility());
        assertEquals(View.VISIBLE, challenge.questionTxt2.getVisibility());
        assertEquals(64, ((BitmapDrawable) challenge.qImg.getDrawable()).getBitmap().getWidth()); // the server's 64x64 PNG
    }

    @Test
    public void quizDatabaseStoresReplacesAndReadsQuestions() {
        // An empty table gives null, not an empty list.
        assertNull(store.getCachedQuestions());

        store.setItems(Arrays.asList(question(1, "One", ""), question(2, "Two", "http://127.0.0.1:8089/img/2.png")));
        List<Question> cached = store.getCachedQuestions();
        assertEquals(2, cached.size());
        Question second = cached.get(1);
        assertEquals(2, second.getId());
        assertEquals("Two", second.getQuestion());
        // Option order survives the round trip: "right" went in as the fifth constructor argument
        // and comes back as option2.
        assertEquals("right", second.getOption2());
        assertEquals("http://127.0.0.1:8089/img/2.png", second.getImageUrl());
        // An empty URL stays empty rather than turning into null.
        assertEquals("", cached.get(0).getImageUrl());

        // updateQuestions replaces the set instead of adding to it: only question 3 remains.
        store.updateQuestions(Arrays.asList(question(3, "Three", "")));
        cached = store.getCachedQuestions();
        assertEquals(1, cached.size());
        assertEquals("Three", cached.get(0).getQuestion());
    }

    @Test
    public void quizDatabaseChallengeScoreAndDateWithAndWithoutRow() {
        // With no matching row the score falls back to 0 and the date to null.
        assertEquals(0, store.getChallengeScore(1, "Part 1"));
        assertNull(store.getChallengeDate(1, "Part 1"));

        store.getWritableDatabase().execSQL("INSERT INTO harry_challenges (ChallengeId, ChallengePart, ChallengeScore, ChallengeDate)"
                + " VALUES (1, 'Part 1', 4, '01/02/2024'), (1, 'Part 2', 2, '03/04/2024')");
        assertEquals(4, store.getChallengeScore(1, "Part 1"));
        assertEquals("01/02/2024", store.getChallengeDate(1, "Part 1"));
        assertEquals(2, store.getChallengeScore(1, "Part 2"));
        // Challenge 2 has no rows, so both lookups miss even though the part name matches an
        // existing row.
        assertEquals(0, store.getChallengeScore(2, "Part 1"));
        assertNull(store.getChallengeDate(2, "Part 1"));
    }

    @Test
    public void fetchQuestionsWithServerDownCallsFailureOnTheMainThread() throws Exception {
        QuestionServer.stop();
        // One-element arrays let the anonymous callback write results that the test thread then
        // reads.
        Thread[] failedOn = new Thread[1];
        boolean[] succeeded = new boolean[1];
        QuizApi api = (QuizApi) androidx.activity.m.l().create();
        // The first override only flags success; the second records the thread it runs on.
        api.fetchQuestions().enqueue(new d_2<List<Question>>() {
            @Override
            public void b(b_2<List<Question>> call, z_2<List<Question>> response) {
                succeeded[0] = true;
            }

            @Override
            public void a(b_2<List<Question>> call, Throwable t) {
                failedOn[0] = Thread.currentThread();
            }
        });
        TestSupport.waitFor(() -> failedOn[0] != null);
        // The failure arrives on the main looper's thread, and success was never flagged.
        assertSame(Looper.getMainLooper().getThread(), failedOn[0]);
        assertTrue(!succeeded[0]);
    }

    private static Question question(int id, String text, String imageUrl) {
        // Only the second option reads "right", which the round-trip test checks against
        // getOption2().
        return new Question(id, null, text, "wrong1", "right", "wrong2", "wrong3", null, imageUrl);
    }
}

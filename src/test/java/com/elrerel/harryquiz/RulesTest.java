/*
 * Robolectric tests that pin down rules of the app: AppUtils' ad size for each width band, its day
 * name for each weekday, the challenge score and pass image, and ArgBinder's recycling. Each test
 * builds its own setting: screen qualifiers and a fresh activity, a fixed-offset default time zone
 * that is restored afterwards, seeded QuizDatabase rows played through a real Challenge activity,
 * or a dynamic proxy that records the binder's writes.
 */
package com.elrerel.harryquiz;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrerel.harryquiz.challengescreen.Challenge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.quiz.AppUtils;
import data.QuizDatabase;
import data.binding.ArgBinder;
import database.Binder;
import engine.RowWriter;
import model.Question;
import q2.f_2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules the jobs rest on: AppUtils' ad size and day names, the challenge score and its 70 % pass mark, argument binding. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The application of the current Robolectric test; the database and the challenge intents are
     * built on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adSizeHeightFollowsTheWidthBandsCappedByTheScreenHeight() {
        // The mdpi qualifier gives one pixel per dp, so widths and heights compare in dp directly;
        // 62.5 expected as 63 and 76.9 as 77 show the height is rounded to nearest.
        assertAdSize("w400dp-h800dp", 400, 63);   // 400/320*50 = 62.5
        assertAdSize("w480dp-h800dp", 480, 68);   // 433..526 dp: fixed 68
        assertAdSize("w600dp-h800dp", 600, 77);   // 600/468*60 = 76.9
        assertAdSize("w640dp-h800dp", 640, 81);   // 633..655 dp: fixed 81
        assertAdSize("w700dp-h800dp", 700, 87);   // 700/728*90 = 86.5
        assertAdSize("w1000dp-h800dp", 1000, 90); // never above 90
        // 15 % of 400 dp is 60, which wins over the 87 the 700 dp width would give.
        assertAdSize("w700dp-h400dp", 700, 60);   // at most 15 % of the screen height
        // 15 % of 300 dp would be 45, yet 50 is expected, so the floor wins over the height cap.
        assertAdSize("w320dp-h300dp", 320, 50);   // never below 50
    }

    /** Each weekday at noon: the time zone's offset moves the wall clock to that day, as a fixed clock would. */
    @Test
    public void currentDayNameIsTheStoredNameOfEachWeekday() {
        // The names exactly as the app stores them, mixed case and abbreviations included, indexed
        // by DayOfWeek.ordinal() with Monday at 0.
        String[] names = {"monday", "tuesday", "Wed", "Thur", "fri", "sat", "sun"};
        TimeZone saved = TimeZone.getDefault();
        try {
            for (DayOfWeek day : DayOfWeek.values()) {
                // Noon UTC on the first date from today that falls on this weekday, so the offset
                // below is never more than about six and a half days.
                long noon = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(day))
                        .atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
                // The offset is noon minus now, so the default wall clock reads that noon; for
                // example, on Wednesday at 15:00 UTC, Wednesday gets -3 h. At most about 562
                // million ms, it fits the int cast.
                TimeZone.setDefault(new SimpleTimeZone((int) (noon - System.currentTimeMillis()), "fixed"));
                assertEquals(day.toString(), names[day.ordinal()], AppUtils.getCurrentDayName());
            }
        } finally {
            // Restored even when an assertion fails, so later tests keep the host's zone.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void challengePassesFromSeventyPercentAndKeepsOnlyTheBestScore() {
        // Without media info, Robolectric's MediaPlayer shadow throws when the challenge prepares
        // its sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<Question> questions = new ArrayList<>();
        for (int id = 1; id <= 10; id++) {
            // Every text carries the question id, so play() finds the right or wrong option by its
            // text alone.
            questions.add(new Question(id, null, "Question " + id, "Wrong " + id, "Right " + id, "Other " + id, "Last " + id, null, ""));
        }
        QuizDatabase db = new QuizDatabase(app);
        db.setItems(questions);
        // The challenge row that getChallengeScore(1, "Part") is later asked about.
        db.getWritableDatabase().execSQL("INSERT INTO harry_challenges (ChallengeId, ChallengePart) VALUES (1, 'Part')");

        // 7 of 10 is exactly 70 %, the lowest passing score.
        Challenge passed = play(7);
        assertEquals("Score: 7 / 10", passed.userScore.getText().toString());
        assertEquals(R.drawable.challenge_passed, shadowOf(passed.challengeResult.getDrawable()).getCreatedFromResId());
        assertEquals(7, db.getChallengeScore(1, "Part"));

        // 6 of 10 is 60 % and fails; the stored score stays 7, since a lower score never replaces
        // a better one.
        Challenge failed = play(6);
        assertEquals("Score: 6 / 10", failed.userScore.getText().toString());
        assertEquals(R.drawable.challenge_failed, shadowOf(failed.challengeResult.getDrawable()).getCreatedFromResId());
        assertEquals(7, db.getChallengeScore(1, "Part"));
    }

    @Test
    public void aRecycledBinderWritesOnlyTheSlotsItsNewQueryBinds() {
        // Both slots are filled and the binder is recycled, so a leaked "old" in slot 2 would show
        // up in what the second binder writes.
        ArgBinder first = ArgBinder.obtain("SELECT ?, ?", 2);
        first.bindLong(1, 7);
        first.bindString(2, "old");
        first.recycle();
        ArgBinder second = ArgBinder.obtain("SELECT ?, ?", 2);
        second.bindLong(1, 8);
        List<String> written = new ArrayList<>();
        // The proxy implements both interfaces and records each call as its name and first two
        // arguments (slot and value); only the single writeLong for slot 1 may appear.
        second.bindTo((Binder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Binder.class, RowWriter.class},
                (proxy, method, args) -> written.add(method.getName() + " " + args[0] + " " + args[1])));
        assertEquals(List.of("writeLong 1 8"), written);
    }

    private static void assertAdSize(String qualifiers, int width, int height) {
        // Setting qualifiers affects only activities built afterwards, hence the fresh activity
        // below.
        RuntimeEnvironment.setQualifiers(qualifiers + "-mdpi");
        f_2 size = AppUtils.getAdSize(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(qualifiers, width, size.width);
        assertEquals(qualifiers, height, size.height);
    }

    /** Plays challenge 1 (questions 1-10), answering the first ones right, through to the result screen. */
    private Challenge play(int right) {
        // The range 1 to 10 covers exactly the seeded question ids.
        Intent intent = new Intent(app, Challenge.class).putExtra("challengeId", 1).putExtra("startingRange", 1)
                .putExtra("endingRange", 10).putExtra("part", "Part");
        Challenge c = Robolectric.buildActivity(Challenge.class, intent).setup().get();
        TextView[] texts = {c.optionTxt1, c.optionTxt2, c.optionTxt3, c.optionTxt4};
        LinearLayout[] layouts = {c.optionLayout1, c.optionLayout2, c.optionLayout3, c.optionLayout4};
        // Answers questions 1 to right correctly and the rest wrongly: clicks the option whose
        // text matches, then next, and runs 1 s of the main looper so the next question or the
        // result screen is shown.
        for (int i = 1; i <= 10; i++) {
            String answer = (i <= right ? "Right " : "Wrong ") + i;
            for (int k = 0; k < 4; k++) {
                if (texts[k].getText().toString().equals(answer)) {
                    layouts[k].performClick();
                }
            }
            c.nextImg.performClick();
            TestSupport.advance(1000);
        }
        return c;
    }
}

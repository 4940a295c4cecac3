/*
 * Robolectric tests for the home screen: stats read from "Harry_Quiz_prefs", the play and
 * challenge buttons with their no-network dialog, the daily reward, rate-us, settings and exit
 * dialogs, billing, the life lock, reloading questions, and the reminder receiver. setUp moves the
 * default time zone so local time is near noon, starts the billing host through
 * TestSupport.startHost and keeps its BillingService so a test can add purchases before launch,
 * and counts every media source to measure click sounds; tearDown stops QuestionServer and
 * restores the zone. Helpers find the newest showing dialog of a type and read its icons and
 * texts.
 */
package com.elrerel.harryquiz;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.elrerel.harryquiz.homepage.MainActivity;
import com.elrerel.harryquiz.others.NotificationReceiver;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.dialog.DailyRewardDialog;
import app.dialog.RateUsDialog;
import app.dialog.SettingsDialog;
import app.quiz.AppUtils;
import app.quiz.NoNetworkDialog;
import data.QuizDatabase;
import sdk.BillingService;
import server.QuestionServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs and its billing calls through the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is saved here because setUp changes it and tearDown must put it back.
     */
    private TimeZone zone;
    /**
     * One is added for each media source the app prepares, so a change in this count equals the
     * number of sounds played.
     */
    private int sounds;
    private BillingService store;

    /** Local time is set near noon: the daily alarm is only set after 9:00 and lockTime is a time of day (HH:mm:ss). */
    @Before
    public void setUp() throws Exception {
        zone = TimeZone.getDefault();
        // Picks the offset that puts the current UTC hour at 12 local: at UTC 15, (12 - 15 + 24) %
        // 24 = 21, which is above 12 and becomes -3; at UTC 5 it is 7, so +7. Offsets stay within
        // -11 to +12.
        int offset = (12 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
        store = TestSupport.startHost();
        // Besides counting, the provider lets ShadowMediaPlayer accept every sound the screens
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds++;
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    @After
    public void tearDown() {
        // The default time zone is shared by the whole JVM, so it is restored after the server is
        // stopped.
        QuestionServer.stop();
        TimeZone.setDefault(zone);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("Harry_Quiz_prefs", 0);
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Walks from the newest dialog back and returns the first one of the type that is still
     * showing, so dismissed dialogs and older launches' dialogs are passed over; null when none
     * match.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    private static int icon(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String startedClass(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void statsComeFromPreferencesAndRefreshOnResume() {
        // commit writes the values before the activity reads them on create.
        prefs().edit().putInt("coins", 340).putInt("score", 45).putInt("level", 4).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertEquals("Coins: 340", home.coinsText.getText().toString());
        assertEquals("Score: 45", home.scoreText.getText().toString());
        assertEquals("Level: 4", home.levelText.getText().toString());

        prefs().edit().putInt("coins", 90).putInt("score", 60).putInt("level", 5).commit();
        // Only pause and resume run, so the new values must be read again on resume into the same
        // text views.
        controller.pause().resume();
        assertEquals("Coins: 90", home.coinsText.getText().toString());
        assertEquals("Score: 60", home.scoreText.getText().toString());
        assertEquals("Level: 5", home.levelText.getText().toString());
    }

    @Test
    public void playAndChallengeOpenTheirScreensOrTheNoNetworkDialog() throws Exception {
        MainActivity home = launch();
        // The play buttons show only after loading finishes, so the test waits for that before
        // clicking.
        TestSupport.waitFor(() -> home.playImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.playChallengeImage.getVisibility());
        home.playImage.performClick();
        assertEquals(PlayActivity.class.getName(), startedClass(home));
        home.playChallengeImage.performClick();
        assertEquals(ChallengeParts.class.getName(), startedClass(home));

        TestSupport.setNetwork(false);
        // Offline, each button must start nothing and show NoNetworkDialog, which closeImg
        // dismisses.
        for (View button : new View[]{home.playImage, home.playChallengeImage}) {
            button.performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            NoNetworkDialog dialog = shown(NoNetworkDialog.class);
            assertNotNull(dialog);
            dialog.findViewById(R.id.closeImg).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void dailyRewardIsClaimedOnceADay() {
        // otherDay is always a key other than today, set true so the test can check that claiming
        // clears it.
        String today = AppUtils.getCurrentDayName();
        String otherDay = today.equals("monday") ? "fri" : "monday";
        prefs().edit().putBoolean("isFirstTime", false).putBoolean("dialogue_pref", true).putBoolean(otherDay, true).commit();
        MainActivity home = launch();
        DailyRewardDialog dialog = shown(DailyRewardDialog.class);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); % 7 maps Saturday to 0 and Sunday to
        // 1, every other day to 2..6, so <= 1 means weekend.
        boolean weekend = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 <= 1;
        assertEquals(app.getString(weekend ? R.string.free100Coins : R.string.free50Coins), text(dialog, R.id.free_coin_txt));

        dialog.findViewById(R.id.claimReward).performClick();
        // With the default balance of 200 coins, the reward adds 100 on a weekend (300) or 50 on a
        // weekday (250).
        int coins = weekend ? 300 : 250;
        assertEquals(coins, prefs().getInt("coins", 0));
        assertEquals("Congrats !! Rewards Claimed", ShadowToast.getTextOfLatestToast());
        assertEquals("Coins: " + coins, home.coinsText.getText().toString());
        assertTrue(prefs().getBoolean(today, false));
        assertFalse(prefs().getBoolean(otherDay, true));
        assertFalse(dialog.isShowing());

        // Clearing the shown-dialog list makes sure the next check sees only dialogs from the
        // second launch.
        ShadowDialog.reset();
        launch();
        assertNull("claimed today: no second dialog", shown(DailyRewardDialog.class));
    }

    @Test
    public void rateUsButtonsOpenTheStoreStopAskingOrPostpone() {
        // The first launch shows no rate-us dialog; the second launch in the same test does.
        assertNull("not on the first launch", rateDialogOf(launch()));

        RateUsDialog dialog = rateDialogOf(launch());
        // Each rate-us button must play exactly one click sound.
        int before = sounds;
        dialog.findViewById(R.id.remindMeLater).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, sounds);

        MainActivity home = launch();
        dialog = rateDialogOf(home);
        dialog.findViewById(R.id.yes).performClick();
        // Yes opens the app's store page with ACTION_VIEW.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elrerel.harryquiz", store.getDataString());
        assertEquals(before + 2, sounds);
        assertFalse(dialog.isShowing());

        dialog = rateDialogOf(launch());
        dialog.findViewById(R.id.no).performClick();
        // No sets dialogue_pref, after which no later launch shows the dialog.
        assertTrue(prefs().getBoolean("dialogue_pref", false));
        assertEquals(before + 3, sounds);
        assertFalse(dialog.isShowing());
        assertNull("never again after No", rateDialogOf(launch()));
    }

    /** The rate-us dialog that the given launch showed, if any. */
    private static RateUsDialog rateDialogOf(MainActivity home) {
        RateUsDialog dialog = shown(RateUsDialog.class);
        // A rate-us dialog from an earlier launch may still be showing, so only one whose context
        // is this launch counts.
        return dialog != null && dialog.context == home ? dialog : null;
    }

    @Test
    public void settingsTogglesSwitchMusicRemindersAndOrientation() {
        // Notifications start off, so the first toggle turns them on.
        prefs().edit().putBoolean("is_notification_allowed", false).commit();
        MainActivity home = launch();
        home.settingsIcon.performClick();
        SettingsDialog dialog = shown(SettingsDialog.class);
        assertEquals(R.drawable.notification_not_allowed, icon(dialog, R.id.notification_icon));
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);

        int before = sounds;
        dialog.findViewById(R.id.music).performClick();
        // Muting writes "sound" false and plays no click; unmuting plays one click.
        assertFalse(prefs().getBoolean("sound", true));
        assertEquals(R.drawable.muted_icon, icon(dialog, R.id.music_icon));
        assertEquals(app.getString(R.string.turnOnMusic), text(dialog, R.id.music_txt));
        assertEquals("muted: no click sound", before, sounds);
        dialog.findViewById(R.id.music).performClick();
        assertEquals(R.drawable.unmuted_icon, icon(dialog, R.id.music_icon));
        assertEquals(app.getString(R.string.turnOfMusic), text(dialog, R.id.music_txt));
        assertEquals(before + 1, sounds);

        dialog.findViewById(R.id.notification).performClick();
        assertTrue(prefs().getBoolean("is_notification_allowed", false));
        assertEquals(R.drawable.notification_allowed, icon(dialog, R.id.notification_icon));
        assertEquals(app.getString(R.string.turnOfNotification), text(dialog, R.id.notification_txt));
        // Turning reminders on schedules a daily repeating alarm whose PendingIntent targets
        // NotificationReceiver; turning them off removes every scheduled alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        dialog.findViewById(R.id.notification).performClick();
        assertFalse(prefs().getBoolean("is_notification_allowed", true));
        assertEquals(R.drawable.notification_not_allowed, icon(dialog, R.id.notification_icon));
        assertEquals(app.getString(R.string.turnOnNotification), text(dialog, R.id.notification_txt));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        dialog.findViewById(R.id.orientation).performClick();
        // The first orientation tap writes default_orientation false, shows the landscape icon and
        // offers portrait mode.
        assertFalse(prefs().getBoolean("default_orientation", true));
        assertEquals(R.drawable.ladscape_mode, icon(dialog, R.id.orientation_icon));
        assertEquals(app.getString(R.string.portraitMode), text(dialog, R.id.orientation_txt));
    }

    @Test
    public void settingsActionsShareRateMoreAppsMailAndAboutThenClick() {
        MainActivity home = launch();
        home.settingsIcon.performClick();
        SettingsDialog dialog = shown(SettingsDialog.class);
        String store = "https://play.google.com/store/apps/";
        int before = sounds;

        dialog.findViewById(R.id.share_app_txt).performClick();
        // Share and feedback go through a chooser, so the real intent is read from EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + "details?id=com.elrerel.harryquiz"));
        dialog.findViewById(R.id.rate_us_txt).performClick();
        assertEquals(store + "details?id=com.elrerel.harryquiz", shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.more_apps_txt).performClick();
        assertEquals(store + "developer?id=Sample+Apps", shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.feedback_txt).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@quizapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        dialog.findViewById(R.id.about_us_txt).performClick();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.about_message), shadowOf(about).getMessage().toString());
        // Five actions make five click sounds.
        assertEquals("one click sound per action", before + 5, sounds);
    }

    @Test
    public void exitDialogNoDismissesYesFinishes() {
        MainActivity home = launch();
        home.exitImage.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No only dismisses; Yes dismisses and finishes the home screen.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.exitImage.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void buyPremiumEndsCancelledAndThePlayerStaysUnpaid() throws Exception {
        MainActivity home = launch();
        TestSupport.advance(1000);
        TestSupport.waitFor(() -> home.billingClient.A());
        // The billing connection must come up without the connection-failure toast.
        assertFalse(ShadowToast.showedToast("Unable to connect to Billing Client"));

        home.buyPremiumButton.performClick();
        // The purchase flow ends cancelled: a toast, no started activity, no premium flag, and the
        // premium offer still shown.
        assertEquals("Transaction Cancelled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        TestSupport.advance(1000);
        assertFalse(prefs().getBoolean("is_premium_user", false));
        assertEquals(View.VISIBLE, home.premiumLayout.getVisibility());
    }

    @Test
    public void aPurchaseTheStoreHoldsMakesThePlayerPremiumAndIsAcknowledged() throws Exception {
        // Added to the store before launch, so the purchase is already there when the activity
        // asks for purchases at startup.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}");
        store.addPurchase(purchase);
        MainActivity home = launch();
        TestSupport.waitFor(() -> purchase.c.optBoolean("acknowledged") && prefs().getBoolean("is_premium_user", false));
        TestSupport.advance(1000);
        // Once premium, the premium offer is hidden.
        assertEquals(View.GONE, home.premiumLayout.getVisibility());
    }

    @Test
    public void lifeLockCountsDownThenGivesThreeLives() throws Exception {
        // The unlock time is 15 minutes ahead in the app's time-of-day format; since local time is
        // near noon, it cannot roll past midnight.
        Calendar unlock = Calendar.getInstance();
        unlock.add(Calendar.MINUTE, 15);
        String lockTime = new SimpleDateFormat(app.getString(R.string.simpleTimeFormat), Locale.getDefault()).format(unlock.getTime());
        // Zero lives with lifeIncrementNeeded and a future lockTime put the home screen in its
        // locked state.
        prefs().edit().putInt("lifes", 0).putBoolean("lifeIncrementNeeded", true).putString("lockTime", lockTime).commit();
        MainActivity home = launch();
        TestSupport.waitFor(() -> home.items != null);
        TestSupport.advance(1000);
        assertEquals(View.VISIBLE, home.remainingTimeLayout.getVisibility());
        // About a second has passed since lockTime was written, so the countdown reads between
        // 14:50 and 14:59.
        assertTrue(home.remainingTimeText.getText().toString(), home.remainingTimeText.getText().toString().matches("New lives in 14:5\\d"));
        assertEquals(View.GONE, home.playImage.getVisibility());

        // After the full 15 minutes the lock ends: three lives, the flag cleared, the countdown
        // hidden and both play buttons back.
        TestSupport.advance(15 * 60 * 1000);
        assertEquals(3, prefs().getInt("lifes", 0));
        assertFalse(prefs().getBoolean("lifeIncrementNeeded", true));
        assertEquals(View.GONE, home.remainingTimeLayout.getVisibility());
        assertEquals(View.VISIBLE, home.playImage.getVisibility());
        assertEquals(View.VISIBLE, home.playChallengeImage.getVisibility());
    }

    @Test
    public void tryAgainAfterAFailedLoadReloads() throws Exception {
        // With the server stopped, the first load fails and shows the retry and no-network images.
        QuestionServer.stop();
        MainActivity home = launch();
        TestSupport.waitFor(() -> home.tryAgainImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.noNetworkImage.getVisibility());
        assertEquals(View.INVISIBLE, home.playImage.getVisibility());

        // The server is started again on 8089 before the retry; the reload must cache all 15
        // questions it serves.
        QuestionServer.start(8089);
        home.tryAgainImage.performClick();
        TestSupport.waitFor(() -> home.playImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.tryAgainImage.getVisibility());
        assertEquals(15, new QuizDatabase(app).getCachedQuestions().size());
    }

    @Test
    public void notificationReceiverPostsReminderThatOpensTheApp() {
        // One call with an empty intent must post exactly one notification whose tap intent is an
        // activity PendingIntent that opens MainActivity.
        new NotificationReceiver().onReceive(app, new Intent());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.notification_title), shadowOf(posted.get(0)).getContentTitle().toString());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertTrue(shadowOf(posted.get(0).contentIntent).isActivity());
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}

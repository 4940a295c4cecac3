/*
 * Drives the app on the host by hand: start() sets up the host, launch() builds MainActivity and
 * waits until it shows play or try again, and each step runs through run() and then report().
 * controller and activity always point at the current screen: launch() and report() replace them
 * whenever the app opens one of its own activities, and tap, answer and show all work on that
 * screen. The time zone and the question server are shared process state, so start() restores the
 * zone and stops the server in finally.
 */
package com.elrerel.harryquiz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerel.harryquiz.challengescreen.Challenge;
import com.elrerel.harryquiz.homepage.MainActivity;
import com.elrerel.harryquiz.playscreen.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import server.QuestionServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host: starts the question server stand-in on this machine (unless
 * -Dserver=down; -Dnetwork=off starts the device offline), launches the launcher activity, waits
 * for the questions, prints what the screen shows and writes target/screens/<screen>.png.
 * -Dsteps=a,b,... then plays the user and the host in turn, printing what each step brings:
 * a view id taps that view (or its clickable parent), in the top open dialog first; right / wrong
 * taps a right or wrong answer; back presses back; relaunch closes the app and starts it again;
 * wait:S lets S seconds pass, day moves the date to the next day; server:up|down, network:on|off, version:V (the served question
 * version) and alarm (the next scheduled alarm goes off) change the host; show prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Current screen, swapped by launch() and by report() when the app starts one of its own
     * activities; the one it replaces is left undestroyed.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    /**
     * The toast already printed, so that each toast is printed only once.
     */
    private CharSequence lastToast;

    @Test
    public void start() throws Exception {
        // Saved because the day step replaces the default zone.
        TimeZone zone = TimeZone.getDefault();
        TestSupport.startHost();
        if ("down".equals(System.getProperty("server"))) {
            // startHost() has already started the server, so server=down stops it right away.
            QuestionServer.stop();
        }
        TestSupport.setNetwork(!"off".equals(System.getProperty("network")));
        try {
            launch();
            String steps = System.getProperty("steps", "");
            // An empty property gives no steps; otherwise they are split on commas and trimmed.
            for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
                System.out.println("> " + step);
                run(step.trim());
                report();
            }
            // The final screen is shown unless the last step already showed it; its file is main
            // without steps and the current activity's simple name otherwise.
            if (!steps.endsWith("show")) {
                show(steps.isEmpty() ? "main" : activity.getClass().getSimpleName());
            }
        } finally {
            TimeZone.setDefault(zone);
            QuestionServer.stop();
        }
    }

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        MainActivity home = (MainActivity) activity;
        // Waits at most 50 rounds of idle(200), about 10 s of wall time, for the question download
        // to end in the play or the try again image.
        for (int i = 0; i < 50 && home.playImage.getVisibility() != View.VISIBLE
                && home.tryAgainImage.getVisibility() != View.VISIBLE; i++) {
            idle(200);
        }
        report();
    }

    private void run(String step) throws Exception {
        // A step that needs a value (server, network, version, wait) fails on a missing colon with
        // an ArrayIndexOutOfBoundsException.
        String[] parts = step.split(":");
        switch (parts[0]) {
            case "relaunch":
                // The old activity is torn down before a fresh MainActivity is launched, as on a
                // real restart.
                controller.pause().stop().destroy();
                launch();
                return;
            case "server":
                if ("up".equals(parts[1])) {
                    // The same port that startHost() uses.
                    QuestionServer.start(8089);
                } else {
                    QuestionServer.stop();
                }
                return;
            case "network":
                TestSupport.setNetwork("on".equals(parts[1]));
                return;
            case "version":
                QuestionServer.setVersion(parts[1]);
                return;
            case "day":
                TimeZone zone = TimeZone.getDefault();
                // Adds 24 h to the current offset, so the wall clock reads one day later; repeated
                // day steps add a day each, and the zone's daylight-saving rules are dropped.
                TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + 86_400_000, "next day"));
                return;
            case "wait":
                // Moves only the looper clock (wait:5 runs 5000 ms of tasks), with no wall time
                // for background threads.
                TestSupport.advance(Long.parseLong(parts[1]) * 1000);
                return;
            case "alarm":
                AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
                // Fires the pending intent of the earliest scheduled alarm; with none scheduled
                // this fails on null.
                shadowOf(alarms).peekNextScheduledAlarm().operation.send();
                // Host-only steps above return at once; user steps and alarm fall through to
                // idle(1500) so the screen can react.
                break;
            case "show":
                show(activity.getClass().getSimpleName());
                return;
            case "back":
                activity.onBackPressed();
                break;
            case "right":
            case "wrong":
                answer("right".equals(parts[0]));
                break;
            default:
                tap(step);
        }
        idle(1500);
    }

    private void tap(String name) {
        // An unknown name gives id 0, finds no view, and fails on the null view below.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches the newest dialog first and skips dismissed ones, so a view in an open dialog
        // wins over one with the same id on the activity.
        for (int i = dialogs.size() - 1; i >= 0 && view == null; i--) {
            view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
        }
        view = view != null ? view : activity.findViewById(id);
        // Climbs to the nearest clickable ancestor, for example from a text to the layout that
        // handles the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // isShown() also requires every ancestor to be visible, so a view behind a hidden parent
        // is reported and not clicked.
        if (view.isShown()) {
            view.performClick();
        } else {
            System.out.println("  " + name + " is not on the screen");
        }
    }

    /** Taps the option holding (or not holding) the question's correct answer. */
    private void answer(boolean right) {
        // Only PlayActivity and Challenge are handled; on any other screen the cast throws.
        String correct = activity instanceof PlayActivity ? ((PlayActivity) activity).getCorrectAnswer()
                : ((Challenge) activity).correctAnswers[((Challenge) activity).currentIndex];
        for (int n = 1; n <= 4; n++) {
            int id = activity.getResources().getIdentifier("option_txt_" + n, "id", activity.getPackageName());
            // Comparing the match with right picks the first option holding the answer for right,
            // and the first not holding it for wrong.
            if (((TextView) activity.findViewById(id)).getText().toString().equals(correct) == right) {
                // Taps the option's layout through tap(), so the id name must be optionLayout1 to
                // optionLayout4.
                tap("optionLayout" + n);
                return;
            }
        }
    }

    /** Prints a new toast, a posted notification and what the step opened or closed. */
    private void report() throws Exception {
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Compared by identity, so the same toast is not printed again on later steps.
        if (toast != null && toast != lastToast) {
            System.out.println("  toast: " + toast);
            lastToast = toast;
        }
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            System.out.println("  notification: " + posted.getNotification().extras.getCharSequence("android.title")
                    + ", opens " + shadowOf(posted.getNotification().contentIntent).getSavedIntent().getComponent().getShortClassName());
            // Cancelled after printing so the next report prints only new notifications.
            notifications.cancel(posted.getId());
        }
        // Robolectric's getNextStartedActivity removes the intent it returns, so each start is
        // handled once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing()) {
            System.out.println("  " + activity.getClass().getSimpleName() + " finished");
        }
        // An activity of the app is built, set up and made current; any other intent, such as a
        // share or a browser link, is only printed.
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            System.out.println("  opened " + next.getComponent().getShortClassName());
            controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            activity = controller.get();
            idle(1500);
        } else if (next != null) {
            // A chooser-style intent carries the real one in EXTRA_INTENT, whose data or type is
            // printed instead.
            Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
            Intent shown = inner != null ? inner : next;
            System.out.println("  started " + next.getAction() + (inner != null ? " of " + inner.getAction() : "") + " "
                    + (shown.getData() != null ? shown.getData() : shown.getType()));
        }
    }

    /** Prints the top window's visible views and writes it as a PNG. */
    private void show(String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The last dialog still showing becomes the root, so the topmost window is printed and
        // drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            root = dialog.isShowing() ? dialog.getWindow().getDecorView() : root;
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + (root == activity.getWindow().getDecorView() ? "" : " with dialog"));
        print(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // At least 1 by 1, because createBitmap rejects a zero size when the root has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screens/" + file + ".png");
    }

    private static void idle(long millis) throws InterruptedException {
        // Bounded by wall time: each round runs 100 ms of looper time and sleeps 50 ms for
        // background threads, so idle(1500) runs about 3 s of looper time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            TestSupport.advance(100);
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, get a name; framework and
        // generated ids print as text or not at all.
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + (name == null ? "text" : name) + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && name != null && ((ImageView) view).getDrawable() != null) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // A clickable view is shown in brackets, followed by its drawable's resource name, or
            // by (image) when the drawable came from no resource.
            System.out.println("  " + (view.isClickable() ? "[" + name + "]" : name) + (image > 0 ? " " + view.getResources().getResourceEntryName(image) : " (image)"));
        } else if (view.isClickable() && name != null) {
            System.out.println("  [" + name + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

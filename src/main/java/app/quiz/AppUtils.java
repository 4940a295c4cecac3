/*
 * Gathers app helpers: computing a banner size in dp from the screen, naming today's day, checking
 * for a Wi-Fi or cellular connection, and setting a daily morning wake-up alarm that broadcasts to
 * NotificationReceiver. Instances also carry state for the question update. The three-argument
 * constructor supplies the QuizPreferences and UpdateListener that VersionCheckCallback
 * dereferences, and that callback stores the parsed response here. VersionCheckCallback and
 * UpdateRunnable use updateStatus as a flag, setting it to 1 once questions are written. The
 * static helpers need no instance, while isNetworkAvailable and scheduleNotification need the
 * context from one of the context-taking constructors.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.elrerel.harryquiz.others.NotificationReceiver;

import java.util.Calendar;

import model.QuestionsResponse;

import ads.proxy.a5_2;
import ads.proxy.n5_2;

import q2.f_2;

public final class AppUtils {
    public Context context;
    public QuizPreferences prefs;
    public UpdateListener listener;
    public QuestionsResponse response;
    /**
     * Read by UpdateRunnable: 1 means the question write has already happened, so the next run
     * reports onUpdateDone instead of writing again.
     */
    public int updateStatus;

    public AppUtils() {
    }

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * Use this constructor before handing the instance to VersionCheckCallback, which calls
     * listener and prefs without null checks.
     */
    public AppUtils(Context context, UpdateListener updateListener) {
        this.context = context;
        this.listener = updateListener;
        this.prefs = new QuizPreferences(context);
    }

    /**
     * Width is converted to dp, so 1080 px at density 2.625 gives 411. Height in dp comes from the
     * application's resources; if they, their metrics or their configuration are missing, f_2.q is
     * returned instead of a computed size.
     */
    public static f_2 getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        f_2 presetSize = f_2.i;
        n5_2 sharedConfig = a5_2.a;
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }
        f_2 adSize;
        if (screenHeight == -1) {
            adSize = f_2.q;
        } else {
            // banner height: scaled by width, at most 15% of the screen (max 90), at least 50
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Worked case: a screen 411 dp wide and 823 dp tall caps at min(90, 123) = 90. Since
            // 411 falls in the last branch, round(411 / 320 * 50) = 64, and the clamp leaves 64.
            // Widths 633 to 655 and 433 to 526 get fixed heights instead of scaled ones.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The floor of 50 is applied last, so it overrides maxHeight; a screen shorter than
            // 330 dp, whose 15% rounds below 50, still gets 50.
            int finalHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new f_2(adWidth, finalHeight);
        }
        adSize.d = true;
        return adSize;
    }

    public static String getCurrentDayName() {
        String str;
        // 1 = Sunday to 7 = Saturday. The names differ in form and case,
        // so callers must match these exact strings.
        int i = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (i == 1) {
            str = "sun";
        } else if (i == 2) {
            str = "monday";
        } else if (i == 3) {
            str = "tuesday";
        } else if (i == 4) {
            str = "Wed";
        } else if (i == 5) {
            str = "Thur";
        } else if (i == 6) {
            str = "fri";
        } else if (i != 7) {
            return null;
        } else {
            str = "sat";
        }
        return str;
    }

    public final boolean isNetworkAvailable() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 and up reads the active network's capabilities, and older releases use
        // NetworkInfo. Either path returns false when the connectivity service or the active
        // network is absent.
        if (Build.VERSION.SDK_INT >= 23) {
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Any transport other than Wi-Fi and cellular counts as no network.
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
            return false;
        }
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                connected = activeNetworkInfo.isConnected();
            }
        }
        return connected;
    }

    /**
     * Registers a repeating daily RTC_WAKEUP alarm that broadcasts to NotificationReceiver.
     */
    public final void scheduleNotification() {
        Intent intent = new Intent(this.context, NotificationReceiver.class);
        // The same request code and intent give the same
        // PendingIntent, so a repeat call replaces the alarm.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        Log.d("AppUtils", "inside Notification schedular" + calendar.get(Calendar.HOUR_OF_DAY));
        // Nothing is scheduled when called before 9:00.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 9) {
            // The hour is already 9 or later, so 8:00 today is earlier than now and the check
            // below moves the first trigger to 8:00 tomorrow. Seconds and milliseconds keep their
            // current values.
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            long timeInMillis = calendar.getTimeInMillis();
            if (timeInMillis < now.getTimeInMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                timeInMillis = calendar.getTimeInMillis();
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, AlarmManager.INTERVAL_DAY, broadcast);
            StringBuilder builder = androidx.activity.result.a_2.h("Notification set at : ");
            builder.append(calendar.get(Calendar.HOUR));
            builder.append(" : ");
            builder.append(calendar.get(Calendar.MINUTE));
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            Log.d("AppUtils", builder.toString());
        }
    }

    /**
     * VersionCheckCallback and UpdateRunnable invoke these callbacks: onError on a failed call or
     * missing body, onNoUpdate when the served version is not newer than the stored one, and
     * onUpdateDone about a second after the questions are written.
     */
    public interface UpdateListener {
        void onError();

        void onNoUpdate();

        void onUpdateDone();
    }
}

/*
 * On each broadcast it makes sure the reminder channel exists, builds a notification whose tap
 * opens MainActivity and posts it under a fixed id.
 */
package com.elrerel.harryquiz.others;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.homepage.MainActivity;

/** Fired by the daily alarm that AppUtils.scheduleNotification sets: posts the reminder that opens the app. */
public final class NotificationReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "daily_reminder";
    /**
     * A fixed id makes a new reminder replace one still showing instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating an existing channel again keeps the user's chosen settings, so this can run on
        // every broadcast. NotificationChannel needs API 26 or later.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        // FLAG_IMMUTABLE sets the required mutability for newer Android targets. Request code 0
        // reuses the same PendingIntent each time.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification once it is tapped.
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_allowed)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}

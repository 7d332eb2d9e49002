/*
 * Runs as a WorkManager job that reads a "type" string from its input data and picks the matching
 * title and text resources. It then posts one notification on the reminders channel, and tapping
 * it opens the splash screen. A missing or unknown type fails the job without posting anything.
 * The type's hashCode serves as both the notification id and the pending intent request code, so a
 * repeat of the same type replaces its earlier notification.
 */
package com.norritec.meet.call.people.livechat.customNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;

/**
 * One of the four daily reminders ("morning", "night", "special", "late"), posted as a
 * notification that opens the app.
 */
public class NotificationWorker extends Worker {
    /**
     * The one channel every reminder is posted under.
     */
    public static final String CHANNEL_ID = "daily_reminders";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Set by whoever enqueues the work; null when absent, which falls through to the failure
        // branch.
        String type = getInputData().getString("type");
        int title;
        int text;
        if ("morning".equals(type)) {
            title = R.string.notif_morning_title;
            text = R.string.notif_morning_text;
        } else if ("night".equals(type)) {
            title = R.string.notif_night_title;
            text = R.string.notif_night_text;
        } else if ("special".equals(type)) {
            title = R.string.notif_special_title;
            text = R.string.notif_special_text;
        } else if ("late".equals(type)) {
            title = R.string.notif_late_title;
            text = R.string.notif_late_text;
        } else {
            // Returns before the notification manager is touched, so nothing is posted; past this
            // point type is non-null, which the hashCode calls below depend on.
            return Result.failure();
        }
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists leaves it in place, so repeating this on every
        // run keeps the channel present before notify.
        manager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, context.getString(R.string.notif_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        // FLAG_IMMUTABLE is needed for PendingIntents on recent Android versions; the intent
        // starts the splash screen as a new task.
        PendingIntent open = PendingIntent.getActivity(context, type.hashCode(),
                new Intent(context, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        manager.notify(type.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
        return Result.success();
    }
}

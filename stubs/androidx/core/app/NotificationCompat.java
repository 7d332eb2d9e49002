// Stand-in for androidx.core.app.NotificationCompat (AndroidX Core): builds a framework Notification on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = 0;

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(@NonNull Context context, @NonNull String channelId) {
            // Uses the channel constructor, which exists only from API 26;
            // NotificationCompat.Builder also builds on older releases, where the channel id is
            // ignored.
            builder = new Notification.Builder(context, channelId);
        }

        @NonNull
        public Builder setSmallIcon(@DrawableRes int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        @NonNull
        public Builder setContentTitle(@Nullable CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        @NonNull
        public Builder setContentText(@Nullable CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        @NonNull
        public Builder setContentIntent(@Nullable PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        @NonNull
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Channels carry the importance from Android O on; the priority is kept for older readers of the notification. */
        @NonNull
        @SuppressWarnings("deprecation")
        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        @NonNull
        public Notification build() {
            return builder.build();
        }
    }
}

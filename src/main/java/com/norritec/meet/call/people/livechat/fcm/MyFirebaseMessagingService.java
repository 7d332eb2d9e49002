/*
 * Saves the signed-in user's push token to the Realtime Database and turns incoming pushes into
 * chat notifications. A token comes either from onNewToken, when the platform issues one, or from
 * refreshAndSaveToken, when the app asks for it. Both paths end in saveToken. onMessageReceived
 * checks the mute preferences first, then takes the title and body, creates the chat channel on
 * first use, and posts a notification that opens the splash screen.
 */
package com.norritec.meet.call.people.livechat.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.utils.ChatMutePrefs;
import com.norritec.meet.call.people.livechat.splashandnetwork.SplashScreen;

import java.util.Map;

/**
 * Push messages: keeps the device token under Users/&lt;uid&gt;/token and shows chat pushes on
 * the chat channel, unless chats are muted.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Channel id shared by createChatChannelIfNeeded and the builder. On Android 8 and later a
     * notification posted to a channel that was never created is not shown, so onMessageReceived
     * calls the create method before every notify.
     */
    public static final String CHAT_CHANNEL_ID = "chat_messages";

    public static void createChatChannelIfNeeded(@Nullable NotificationManager manager) {
        // The channel is created only once. Later calls see it and return, and a null manager is
        // skipped.
        if (manager == null || manager.getNotificationChannel(CHAT_CHANNEL_ID) != null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(
                CHAT_CHANNEL_ID, "Chat messages", NotificationManager.IMPORTANCE_HIGH));
    }

    public static void refreshAndSaveToken(Context context) {
        // The token arrives asynchronously, and only a successful fetch reaches saveToken. A
        // failed fetch writes nothing.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(MyFirebaseMessagingService::saveToken);
    }

    private static void saveToken(String token) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With nobody signed in the token is dropped. A later refreshAndSaveToken call fetches it
        // again and goes through this same check.
        if (user != null && token != null) {
            FirebaseDatabase.getInstance().getReference("Users").child(user.getUid()).child("token").setValue(token);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        saveToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Chats muted in Settings (all) or on a profile or chat (its sender, named by senderId) post nothing.
        if (ChatMutePrefs.getMuteAllPref(this) || ChatMutePrefs.isUserMuted(this, data.get("senderId"))) {
            return;
        }
        String title = data.get("title");
        String body = data.get("body");
        // A notification payload wins over the data fields. Its title and body replace them, even
        // when one of the two is null.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        }
        // A push with neither text posts nothing. A push with only a title or only a body is still
        // shown.
        if (title == null && body == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createChatChannelIfNeeded(manager);
        // Every notification uses request code 0 and the same splash intent, so tapping any of
        // them starts the app from the splash screen.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        // The id is the current time cut to an int. Pushes arriving in different milliseconds
        // therefore get separate notifications instead of replacing one another. Auto-cancel
        // removes each one when it is tapped.
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(this, CHAT_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}

/*
 * Handles the result of one photo upload task. On success it turns the download URL into an image
 * message in the activity's current chat, carrying the caption and reply chosen when the upload
 * began. On failure it hands a runnable to the UI thread. The two static methods do the
 * activity-side work for each outcome: updating usage and the sent list, or showing the failure
 * toast.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;
import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;

/**
 * One photo on its way: once the upload gives a download URL the image message is sent; a failed
 * upload shows a toast on the main thread.
 */
class PhotoUploadListener implements OnSuccessListener<Uri>, OnFailureListener {
    /**
     * Captured when the upload starts, so the message is sent with these values rather than with
     * whatever the screen holds when the upload finishes.
     */
    final ChatActivity activity;
    final String caption;
    final ChatManager.ReplyInfo reply;

    PhotoUploadListener(ChatActivity activity, String caption, ChatManager.ReplyInfo reply) {
        this.activity = activity;
        this.caption = caption;
        this.reply = reply;
    }

    @Override
    public void onSuccess(Uri downloadUrl) {
        // chatId and otherUserId are read from the activity when the upload finishes, not when it
        // started.
        ChatManager.getInstance().sendImageMessage(activity, activity.chatId, activity.otherUserId,
                downloadUrl.toString(), caption, reply, new ChatActivityCallbacks(this, 0));
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        this.activity.runOnUiThread(new ChatActivityRunnable(this, 7));
    }

    static void dispatchSuccessMessage(PhotoUploadListener sender, MessageModel message) {
        // The use is counted and the limit views refreshed before the message is added to the sent
        // list.
        sender.activity.countUse("photo_used");
        sender.activity.updateLimitViews();
        ChatActivity.dispatchAddSentMessage(sender.activity, message);
    }

    static void dispatchFailureToast(PhotoUploadListener sender) {
        // No toast is shown once the activity is finishing, since the failure can arrive after the
        // user has left the chat.
        if (sender.activity.isFinishing()) return;
        Toast.makeText(sender.activity, R.string.messages_photo_failed, Toast.LENGTH_SHORT).show();
    }
}

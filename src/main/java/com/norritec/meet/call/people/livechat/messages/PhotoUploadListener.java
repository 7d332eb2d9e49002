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
    final ChatActivity this$0;
    final String val$caption;
    final ChatManager.ReplyInfo val$reply;

    PhotoUploadListener(ChatActivity activity, String caption, ChatManager.ReplyInfo reply) {
        this.this$0 = activity;
        this.val$caption = caption;
        this.val$reply = reply;
    }

    @Override
    public void onSuccess(Uri downloadUrl) {
        ChatActivity activity = this.this$0;
        ChatManager.getInstance().sendImageMessage(activity, activity.chatId, activity.otherUserId,
                downloadUrl.toString(), val$caption, val$reply, new ChatActivityCallbacks(this, 0));
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        this.this$0.runOnUiThread(new ChatActivityRunnable(this, 7));
    }

    static void dispatchSuccessMessage(PhotoUploadListener sender, MessageModel message) {
        sender.this$0.countUse("photo_used");
        sender.this$0.updateLimitViews();
        ChatActivity.dispatchAddSentMessage(sender.this$0, message);
    }

    static void dispatchFailureToast(PhotoUploadListener sender) {
        if (sender.this$0.isFinishing()) return;
        Toast.makeText(sender.this$0, R.string.messages_photo_failed, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Routes callbacks from the chat adapter, the rewarded and interstitial ad managers, the chat
 * manager and activity results into static dispatch methods on ChatActivity, or on
 * PhotoUploadListener for sent photo messages. Each instance carries an int kind and an untyped
 * target. Methods that serve a single use ignore kind and always cast target to ChatActivity.
 * Methods with a switch pick one of two handlers by kind. Because the casts happen only when a
 * callback fires, the constructor accepts any target, and a mismatch between kind, target type and
 * the registered interface shows up only then, as a ClassCastException.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;
import com.norritec.meet.call.people.livechat.messages.adapter.ChatMessagesAdapter;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;
import com.norritec.meet.call.people.livechat.messages.utils.ChatManager;

// Shared callback for ChatActivity; kind selects the handler where a method serves several uses.
public final class ChatActivityCallbacks implements ChatMessagesAdapter.MessageActionListener, ChatMessagesAdapter.ImageClickListener, ChatMessagesAdapter.OnCallBackListener, CASRewardedManager.OnRewardEarnedCallback, CASRewardedManager.OnAdDismissedCallback, CASRewardedManager.OnAdUnavailableCallback, CASInterstitialManager.OnAdDismissedListener, ChatManager.SendMessageCallback, ActivityResultCallback, ChatManager.MessageCallback, ChatManager.MessageRemovedCallback, ChatManager.TypingCallback, ChatManager.StatusCallback, ChatManager.InitialMessagesCallback {
    /**
     * Only the values 3, 4, 5, 6, 10 and 11 are tested, each in exactly one method; every other
     * value falls to that method's default branch.
     */
    public final int kind;
    /**
     * Declared as Object so the same class can serve both ChatActivity and PhotoUploadListener;
     * each method casts it at the moment of use.
     */
    public final Object target;

    public ChatActivityCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 11 treats the result as an ActivityResult and every other kind treats it as a Uri,
        // so registering an instance with the wrong kind for its launcher throws
        // ClassCastException on delivery.
        switch (kind) {
            case 11:
                ChatActivity.dispatchImagePickerResult((ChatActivity) target, (ActivityResult) result);
                return;
            default:
                ChatActivity.dispatchUriPicked((ChatActivity) target, (Uri) result);
                return;
        }
    }

    @Override
    public void onAdDismissed() {
        // The no-argument dismissal closes the chat screen for kind 6; any other kind runs the
        // direct video call check instead.
        switch (kind) {
            case 6:
                ((ChatActivity) target).finish();
                return;
            default:
                ChatActivity.dispatchDirectVideoCallCheck((ChatActivity) target);
                return;
        }
    }

    @Override
    public void onAdUnavailable(String reason) {
        // The reason string is passed through unchanged: kind 5 sends it to the photo-ad close
        // handler, and any other kind sends it to the message-ad error handler.
        switch (kind) {
            case 5:
                ChatActivity.dispatchPhotoAdClosed((ChatActivity) target, reason);
                return;
            default:
                ChatActivity.dispatchMessageAdError((ChatActivity) target, reason);
                return;
        }
    }

    @Override
    public void onCallBack() {
        ChatActivity.dispatchCallHistoryTap((ChatActivity) target);
    }

    @Override
    public void onFetched(int msgCount) {
        // The count reported by the chat manager is forwarded unchanged to the cached-message
        // loader.
        ChatActivity.dispatchLoadCachedMessagesIfAny((ChatActivity) target, msgCount);
    }

    @Override
    public void onImageClick(String imageUrl) {
        ChatActivity.dispatchOpenFullScreenImage((ChatActivity) target, imageUrl);
    }

    @Override
    public void onLongClick(MessageModel msg) {
        ChatActivity.dispatchMessageOptions((ChatActivity) target, msg);
    }

    @Override
    public void onMessageRemoved(String msgId) {
        ChatActivity.dispatchRemoveMessage((ChatActivity) target, msgId);
    }

    @Override
    public void onMessageSent(MessageModel msg) {
        switch (kind) {
            // Kind 10 adds the sent message to this chat; any other kind requires target to be a
            // PhotoUploadListener.
            case 10:
                ChatActivity.dispatchAddSentMessage((ChatActivity) target, msg);
                return;
            default:
                PhotoUploadListener.dispatchSuccessMessage((PhotoUploadListener) target, msg);
                return;
        }
    }

    @Override
    public void onNewMessage(MessageModel msg) {
        ChatActivity.dispatchAddIncomingMessage((ChatActivity) target, msg);
    }

    @Override
    public void onRewardEarned() {
        // Kind 3 credits the reward to the photo ad; any other kind credits it to the message ad.
        switch (kind) {
            case 3:
                ChatActivity.dispatchPhotoAdRewarded((ChatActivity) target);
                return;
            default:
                ChatActivity.dispatchMessageAdRewarded((ChatActivity) target);
                return;
        }
    }

    @Override
    public void onStatusChanged(boolean active, long lastSeen) {
        // The active flag and lastSeen are forwarded as they arrive, with no conversion of the
        // timestamp here.
        ChatActivity.dispatchOnlineStatus((ChatActivity) target, active, lastSeen);
    }

    @Override
    public void onTypingChanged(boolean typing) {
        ChatActivity.dispatchTypingState((ChatActivity) target, typing);
    }

    @Override
    public void onAdDismissed(boolean success) {
        // Unlike the no-argument overload, this one carries a success flag. Kind 4 routes that
        // flag to the photo-ad result handler, and any other kind routes it to the message-ad
        // close handler.
        switch (kind) {
            case 4:
                ChatActivity.dispatchPhotoAdResult((ChatActivity) target, success);
                return;
            default:
                ChatActivity.dispatchMessageAdClosed((ChatActivity) target, success);
                return;
        }
    }
}

/*
 * Forwards a view click to one of nine ChatActivity handlers, chosen by kind, passing the activity
 * and the clicked view.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.view.View;

public final class ChatActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatActivity activity;

    public ChatActivityClickListener(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 7 each map to their own handler. Any other value, including a negative one,
        // falls through to the back-tap handler, so an unintended kind silently behaves as back.
        switch (kind) {
            case 0:
                ChatActivity.dispatchChatOverflow(activity, view);
                return;
            case 1:
                ChatActivity.dispatchVideoCallTap(activity, view);
                return;
            case 2:
                ChatActivity.dispatchLimitUpgradeTap(activity, view);
                return;
            case 3:
                ChatActivity.dispatchSendOrUpgrade(activity, view);
                return;
            case 4:
                ChatActivity.dispatchPhotoButtonTap(activity, view);
                return;
            case 5:
                ChatActivity.dispatchReadReceiptUpsell(activity, view);
                return;
            case 6:
                ChatActivity.dispatchClearReply(activity, view);
                return;
            case 7:
                ChatActivity.dispatchOpenProfile(activity, view);
                return;
            default:
                ChatActivity.dispatchBackTap(activity, view);
                return;
        }
    }
}

/*
 * Relays a dialog's dismissal to either the photo-limit handler (kind 0) or the message-limit
 * handler (any other kind) of ChatActivity.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.content.DialogInterface;

public final class ChatActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ChatActivity activity;
    /**
     * Held by reference, so writes made through the same array by other holders, such as the
     * option click listeners, are visible to the dismiss handlers.
     */
    public final boolean[] flags;

    public ChatActivityDismissListener(ChatActivity activity, boolean[] flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final void onDismiss(DialogInterface d) {
        switch (kind) {
            case 0:
                ChatActivity.dispatchPhotoLimitDismiss(activity, flags, d);
                return;
            default:
                ChatActivity.dispatchLimitSheetDismiss(activity, flags, d);
                return;
        }
    }
}

/*
 * Handles the buttons of the photo-limit and message-limit sheets. Kinds 0 to 2 choose watch-ad,
 * go-premium or maybe-later for photos. Kinds 3, 4 and any other value choose the same three
 * actions for messages.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ChatActivityOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatActivity activity;
    /**
     * Passed by reference to every handler, so a handler's writes are seen by any other holder of
     * the same array, such as a dismiss listener.
     */
    public final boolean[] flags;
    public final BottomSheetDialog dialog;

    public ChatActivityOptionClickListener(ChatActivity activity, boolean[] flags, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flags = flags;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any kind outside 0 to 4, including a negative one, reaches the message-limit maybe-later
        // handler.
        switch (kind) {
            case 0:
                ChatActivity.dispatchPhotoLimitWatchAd(activity, flags, dialog, v);
                return;
            case 1:
                ChatActivity.dispatchPhotoLimitGoPremium(activity, flags, dialog, v);
                return;
            case 2:
                ChatActivity.dispatchPhotoLimitMaybeLater(activity, flags, dialog, v);
                return;
            case 3:
                ChatActivity.dispatchLimitWatchAd(activity, flags, dialog, v);
                return;
            case 4:
                ChatActivity.dispatchLimitGoPremium(activity, flags, dialog, v);
                return;
            default:
                ChatActivity.dispatchLimitMaybeLater(activity, flags, dialog, v);
                return;
        }
    }
}

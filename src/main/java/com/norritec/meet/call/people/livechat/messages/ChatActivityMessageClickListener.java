/*
 * Handles taps in a message's option sheet. It forwards the activity, the sheet, the chosen
 * message and the tapped view to the reply, copy, delete-for-me or delete-for-all handler of
 * ChatActivity.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norritec.meet.call.people.livechat.messages.model.MessageModel;

public final class ChatActivityMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * The message the sheet was opened for. It is captured at construction, so every option on the
     * sheet acts on that same message.
     */
    public final MessageModel message;

    public ChatActivityMessageClickListener(ChatActivity activity, BottomSheetDialog dialog, MessageModel message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        // A kind outside 0 to 2 runs the delete-for-all handler rather than failing, so callers
        // must pass the intended kind exactly.
        switch (kind) {
            case 0:
                ChatActivity.dispatchReplyToMessage(activity, dialog, message, v);
                return;
            case 1:
                ChatActivity.dispatchCopyMessage(activity, dialog, message, v);
                return;
            case 2:
                ChatActivity.dispatchDeleteForMe(activity, dialog, message, v);
                return;
            default:
                ChatActivity.dispatchDeleteForAll(activity, dialog, message, v);
                return;
        }
    }
}

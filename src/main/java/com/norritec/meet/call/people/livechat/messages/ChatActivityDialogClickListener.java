/*
 * Forwards a click inside a bottom sheet to a ChatActivity handler chosen by kind. It passes the
 * sheet along so the handler can act on it, for example by dismissing it.
 */
package com.norritec.meet.call.people.livechat.messages;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ChatActivityDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatActivity activity;
    /**
     * The sheet that owns the clicked view; this listener never dismisses it itself.
     */
    public final BottomSheetDialog dialog;

    public ChatActivityDialogClickListener(ChatActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 4 are explicit; any other value runs the preview-cancel handler.
        switch (kind) {
            case 0:
                ChatActivity.dispatchCameraPhotoSheet(activity, dialog, v);
                return;
            case 1:
                ChatActivity.dispatchPickGalleryPhoto(activity, dialog, v);
                return;
            case 2:
                ChatActivity.dispatchPhotoSheetCancel(activity, dialog, v);
                return;
            case 3:
                ChatActivity.dispatchContinueChatting(activity, dialog, v);
                return;
            case 4:
                ChatActivity.dispatchUnlockedTryPremium(activity, dialog, v);
                return;
            default:
                ChatActivity.dispatchPreviewCancel(activity, dialog, v);
                return;
        }
    }
}

/*
 * Wraps a ChatActivity task as a Runnable so it can be posted or scheduled. Kind chooses which of
 * eight dispatch methods runs, and target supplies the instance. Kinds 0 to 6 cast target to
 * ChatActivity, and nothing is checked until run executes.
 */
package com.norritec.meet.call.people.livechat.messages;

// Runs the ChatActivity task selected by kind.
public final class ChatActivityRunnable implements Runnable {
    public final int kind;
    /**
     * Declared as Object because the default branch needs a PhotoUploadListener while every other
     * branch needs a ChatActivity.
     */
    public final Object target;

    public ChatActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChatActivity.dispatchShowSendPhotoSheet((ChatActivity) target);
                return;
            case 1:
                ChatActivity.dispatchMessageAdHint((ChatActivity) target);
                return;
            case 2:
                ChatActivity.dispatchShowUnlockedSheet((ChatActivity) target);
                return;
            case 3:
                ChatActivity.dispatchPhotoAdUnavailable((ChatActivity) target);
                return;
            case 4:
                ChatActivity.dispatchMessageAdUnavailable((ChatActivity) target);
                return;
            case 5:
                ChatActivity.dispatchPhotoAdHint((ChatActivity) target);
                return;
            case 6:
                ChatActivity.dispatchLoadCachedMessages((ChatActivity) target);
                return;
            // Every kind other than 0 to 6 expects target to be a PhotoUploadListener, not a
            // ChatActivity; a mismatch fails with a ClassCastException.
            default:
                PhotoUploadListener.dispatchFailureToast((PhotoUploadListener) target);
                return;
        }
    }
}

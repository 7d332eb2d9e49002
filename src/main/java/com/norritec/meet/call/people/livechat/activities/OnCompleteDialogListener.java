/*
 * Passes a finished task to a screen together with a dialog captured at construction, so the
 * handler receives that dialog alongside the result. Kind 0 targets the friend-profile screen; any
 * other value the delete screen. The activity is stored as BaseActivity and narrowed per kind, so
 * the wrong subclass fails only when the task completes.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.app.Dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class OnCompleteDialogListener implements OnCompleteListener {
    public final BaseActivity activity;
    public final Dialog dialog;
    public final int kind;

    public OnCompleteDialogListener(BaseActivity baseActivity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.dialog = dialog;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                ChatFriendProfileActivity.onDialogTaskComplete((ChatFriendProfileActivity) this.activity, this.dialog, task);
                return;
            default:
                DeleteActivity.onDialogTaskComplete((DeleteActivity) this.activity, this.dialog, task);
                return;
        }
    }
}

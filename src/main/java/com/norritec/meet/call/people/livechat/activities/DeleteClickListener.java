/*
 * Routes clicks on the delete screen's buttons to its static handlers: kind 0 goes to back, 1 to
 * delete and any other value to cancel, with the clicked view passed along.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button needs its own instance carrying its own kind.
     */
    public final int kind;
    public final DeleteActivity activity;

    public DeleteClickListener(DeleteActivity deleteActivity, int kind) {
        this.kind = kind;
        this.activity = deleteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeleteActivity.onBackClick(this.activity, view);
                return;
            case 1:
                DeleteActivity.onDeleteClick(this.activity, view);
                return;
            default:
                DeleteActivity.onCancelClick(this.activity, view);
                return;
        }
    }
}

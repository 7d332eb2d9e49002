/*
 * Routes the full-screen image screen's clicks to its handlers: kind 0 to back and any other value
 * to share, with the clicked view passed through.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

public final class FullScreenClickListener implements View.OnClickListener {
    /**
     * Set once per instance, so the back and share buttons each need their own listener.
     */
    public final int kind;
    public final FullScreenImageActivity activity;

    public FullScreenClickListener(FullScreenImageActivity fullScreenImageActivity, int kind) {
        this.kind = kind;
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FullScreenImageActivity.onBackClick(this.activity, view);
                return;
            default:
                FullScreenImageActivity.onShareClick(this.activity, view);
                return;
        }
    }
}

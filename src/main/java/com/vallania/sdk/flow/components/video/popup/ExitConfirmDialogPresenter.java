/*
 * Builds in code, with no layout file, a dialog that pauses a rewarded video and offers to go on
 * or to close. show stops the video through the presenter carried in the params, then builds a
 * white vertical panel holding the tip text and two buttons. Each button dismisses the dialog
 * before it acts: one restarts the presenter's player view, the other closes the ad with
 * "button_click". The dialog and the tip view stay in fields, so dismiss and later callers can
 * reach them after show returns.
 */
package com.vallania.sdk.flow.components.video.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;
import com.vallania.sdk.flow.components.video.ExitConfirmParams;
import com.vallania.sdk.flow.components.video.NativeVideoPresenter;

/**
 * Asks whether to leave a rewarded video before its reward: the tip says how long is left,
 * "Continue" plays on and "Close" closes the ad without the reward.
 */
public final class ExitConfirmDialogPresenter {
    public Dialog dialog;
    public TextView rewardTipView;
    public ExitConfirmParams callback;

    public void show(Activity activity, FullscreenContainerInitConfig config, ExitConfirmParams params) {
        if (activity == null || activity.isFinishing() || params == null) return;
        // A call while the dialog is showing returns before stopping the video or building a new
        // dialog, so dialogs never stack.
        if (dialog != null && dialog.isShowing()) return;
        callback = params;
        final NativeVideoPresenter presenter = params.presenter;
        presenter.stopVideo();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp in pixels: on a screen of density 2.0 this is 32 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        rewardTipView = new TextView(activity);
        rewardTipView.setText(ResourceIds.string.vallania_reward_tip);
        content.addView(rewardTipView);
        Button keep = new Button(activity);
        keep.setText(ResourceIds.string.vallania_continue);
        keep.setOnClickListener(v -> {
            dismiss();
            presenter.videoPlayerView.start();
        });
        content.addView(keep);
        Button close = new Button(activity);
        close.setText(ResourceIds.string.vallania_close);
        close.setOnClickListener(v -> {
            dismiss();
            presenter.closeAd("button_click");
        });
        content.addView(close);

        dialog = new Dialog(activity);
        dialog.setContentView(content);
        // Not cancelable, so back or an outside tap cannot close it, and only the two buttons
        // leave the dialog.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

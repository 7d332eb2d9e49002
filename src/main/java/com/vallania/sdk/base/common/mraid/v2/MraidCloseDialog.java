/*
 * MraidCloseDialog is a fullscreen, untitled dialog owned by a LayoutManager, with a black
 * RelativeLayout root. The root holds a 32dp close button placed 15dp from the top-right corner;
 * destroy removes the secondary web view from this root. Each time the dialog starts, it sends a
 * DialogShownEvent to the owner's ad view, and dismissal is handled by a DialogDismissListener.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vallania.sdk.base.common.mraid.CircleProgressView;
import com.vallania.sdk.base.common.mraid.ProgressType;
import com.vallania.sdk.base.common.mraid.utils.Utils;
import com.vallania.sdk.base.common.mraid.v2.event.DialogShownEvent;

/**
 * 全屏黑色背景对话框，右上角带有关闭按钮。
 */
public final class MraidCloseDialog extends Dialog {

    /**
     * 拥有此类的 LayoutManager
     */
    public final LayoutManager owner;

    /**
     * 用于渲染关闭按钮的容器
     */
    public final RelativeLayout root;

    /**
     * 关闭按钮
     */
    public final CircleProgressView closeButton;

    public MraidCloseDialog(LayoutManager layoutManager, Activity activity) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        owner = layoutManager;

        root = new RelativeLayout(this.getContext());
        root.setBackgroundColor(Color.BLACK);

        this.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(Utils.dpToPx(32), Utils.dpToPx(32));
        // The RelativeLayout rules 11 and 10 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_TOP.
        closeButtonParams.addRule(11);
        closeButtonParams.addRule(10);
        closeButtonParams.rightMargin = Utils.dpToPx(15);
        closeButtonParams.topMargin = Utils.dpToPx(15);

        closeButton = new CircleProgressView(this.getContext());
        closeButton.setTextSize(16f);
        closeButton.setTextColor(Color.BLACK);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setInCircleColor(Color.TRANSPARENT);
        closeButton.setProgressColor(Color.DKGRAY);
        closeButton.setProgressLineWidth(0);
        closeButton.setProgressType(ProgressType.COUNT);

        root.addView(closeButton, closeButtonParams);

        // The back key can cancel the dialog, but touches outside it cannot.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        // Only non-interstitial placements get a click listener, so for interstitials the button
        // does not close the dialog on click.
        if (!layoutManager.config.isInterstitial()) {
            closeButton.setOnClickListener(new DialogCloseClickListener(this));
        }

        this.setOnDismissListener(new DialogDismissListener(this));
    }

    public final void clearBackground() {
        this.closeButton.setBackground(null);
    }

    /**
     * The event is sent each time the dialog starts. The button is then brought to the front so
     * views added to the root later do not cover it.
     */
    @Override
    public final void onStart() {
        super.onStart();
        owner.adView.dispatchCommand(new DialogShownEvent());
        closeButton.bringToFront();
    }
}

/*
 * Video container for a native ad laid out by the host app. It keeps the host's views, binds their
 * clicks to a VideoActionListener once setListener is called, and forwards taps as action, close
 * or replay events. Progress updates and the template view do nothing or return null here. destroy
 * unbinds listeners and clears images.
 */
package com.vallania.sdk.flow.components.video;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.view.DisclaimerView;
import com.vallania.sdk.flow.components.helper.ActivityHelper2;
import com.vallania.sdk.flow.components.helper.ClickBinder;

import java.util.List;

/**
 * 原生视频容器实现。
 *
 * <p>持有自渲染布局中的 View，接收并响应容器交互事件。
 */
public final class NativeVideoContainer implements VideoContainer {

    public ImageView volumeIcon;
    public FrameLayout touchOverlay;
    public View adView;
    public List<View> clickableViews;
    public VideoActionListener listener;
    public View placeholderView;
    public DisclaimerView disclaimerView;

    @Override
    public final Activity getActivity() {
        // The activity is looked up through ActivityHelper2 from the ad view and is null until
        // adView is assigned.
        if (adView != null) {
            return ActivityHelper2.findActivity(adView);
        }
        return null;
    }

    @Override
    public final void setListener(VideoActionListener l) {
        this.listener = l;
        // Binding happens here, so the views must be assigned first; each call rebinds every
        // listener.
        setupClickListeners();
    }

    @Override
    public final FrameLayout getTouchOverlay() {
        return touchOverlay;
    }

    @Override
    public final View getAdView() {
        return adView;
    }

    @Override
    public final View getSkipView() {
        // The volume icon serves as the skip view in this container.
        return volumeIcon;
    }

    @Override
    public final View getTemplateView() {
        return null;
    }

    @Override
    public final void setProgress(int percent) {}

    @Override
    public final ImageView getVolumeIcon() {
        return null;
    }

    // ==================== 点击事件绑定 ====================

    public final void setupClickListeners() {
        try {
            // 可点击 View（广告标题、描述等）触发广告点击
            if (clickableViews != null && !clickableViews.isEmpty()) {
                // Every non-null view in the list reports an action click; null entries are
                // skipped.
                for (View v : clickableViews) {
                    if (v != null) {
                        v.setOnClickListener(this::onActionButtonClick);
                    }
                }
            }

            if (volumeIcon != null) {
                // A tap on the volume icon is reported as a replay.
                volumeIcon.setOnClickListener(this::onReplayClick);
            }

            if (touchOverlay != null) {
                // Overlay taps are reported as a close request through ClickBinder.
                ClickBinder.bind(this::onCloseClick, touchOverlay);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [NativeVideoContainer] setupClickListeners Failed: ", e));
        }
    }

    @Override
    public final void onStart() {
    }

    /**
     * 销毁容器，释放监听器、子 View 与图片资源.
     */
    @Override
    public final void destroy() {
        try {
            // Clearing the listener first turns any handler that still fires into a no-op, since
            // each one checks listener for null.
            listener = null;
            // 1. 清除 touchOverlay 子 View
            if (touchOverlay != null) {
                touchOverlay.removeAllViews();
            }
            // 2. 释放可点击 View 的 listener
            if (clickableViews != null) {
                if (!clickableViews.isEmpty()) {
                    for (View v : clickableViews) {
                        v.setOnClickListener(null);
                    }
                }
                // The list is emptied, so a later setupClickListeners binds nothing until views
                // are added again.
                clickableViews.clear();
            }
            // 3. 清除图片资源
            if (volumeIcon != null) {
                // Both the image and the background are cleared, since setVolumeIcon draws the
                // mute state as a background resource.
                volumeIcon.setImageDrawable(null);
                volumeIcon.setBackground(null);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [NativeVideoContainer] destroy Failed: ", e));
        }
    }

    // ==================== 事件处理 ====================

    public final void onActionButtonClick(View view) {
        if (listener != null) {
            listener.onActionClick();
        }
    }

    public final void onCloseClick(View view) {
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    public final void onReplayClick(View view) {
        if (listener != null) {
            listener.onReplayClick();
        }
    }

    @Override
    public final void setVolumeIcon(boolean isMuted) {
        if (volumeIcon != null) {
            volumeIcon.setBackgroundResource(isMuted ? ResourceIds.mipmap.vallania_ic_volume_off : ResourceIds.mipmap.vallania_ic_volume_up);
        }
    }
}

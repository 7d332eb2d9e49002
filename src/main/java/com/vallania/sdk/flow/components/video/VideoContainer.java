/*
 * Contract shared by the native and fullscreen video containers. It declares a listener setter,
 * which each implementation uses to bind its click handlers, and accessors for the key views. It
 * also offers optional hooks for exit confirmation, reward countdown, text, progress and volume
 * that default to doing nothing or returning null.
 */
package com.vallania.sdk.flow.components.video;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.flow.components.IAdContainer;

/**
 * {@link NativeVideoContainer} 和 {@link FullscreenVideoContainer} 的共同抽象。
 *
 * <p>提供监听器绑定，并暴露 View 引用、视频进度、音量图标等能力。
 */
public interface VideoContainer extends IAdContainer {

    /**
     * 设置视频交互事件回调。
     */
    void setListener(VideoActionListener listener);
    default void showExitConfirm(ExitConfirmParams params) {}

    default void setRewardLeftTime(int leftTime) { }

    default void setClickHandler(ClickHandler handler) { }

    default void setTitle(String str) { }

    default void setDescription(String str){}

    void setProgress(int percent);

    default void setVolumeIcon(boolean isMuted){}

    Activity getActivity();

    default View getVideoFrame() {
        return null;
    }

    View getAdView();

    FrameLayout getTouchOverlay();

    default View getSkipView() {
        return null;
    }

    View getTemplateView();
}

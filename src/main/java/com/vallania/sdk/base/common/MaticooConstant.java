/*
 * Public integer codes for the video mute mode and for when automatic reloading is triggered.
 */
package com.vallania.sdk.base.common;

import androidx.annotation.Keep;

@Keep
public class MaticooConstant {
    /**
     * 静音播放
     */
    public static final int VIDEO_PLAY_MUTE = 0;

    /**
     * 不静音播放
     */
    public static final int VIDEO_PLAY_NOT_MUTE = 1;

    /**
     *  关闭后自动加载
     */
    public static final int AUTO_LOAD_TRIGGER_CLOSE = 1;
    /**
     *  展示后自动加载
     */
    public static final int AUTO_LOAD_TRIGGER_SHOW = 0;
    /**
     *  蒙层展示后自动加载
     */
    public static final int AUTO_LOAD_TRIGGER_ENDCARD_SHOW = 2;

}

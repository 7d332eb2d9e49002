/*
 * A concrete default for AdVideoView's error callback that only writes the failure to the SDK log,
 * for example "video error 11/1001: VideoView play error".
 */
package com.vallania.sdk.base.common.video.view;

import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Told when an ad video fails: the kind of failure (type), its code and message.
 */
public class VideoErrorListener {
    public void onError(View view, int type, int code, String message) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "video error " + type + "/" + code + ": " + message);
    }
}

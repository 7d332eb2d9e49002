/*
 * Connects the player's output to a SurfaceView once its surface exists and disconnects it when
 * the surface is destroyed. Both callbacks do nothing when the player has no inner player object.
 */
package com.vallania.sdk.video.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.m2;

@SuppressWarnings("all")
public final class SurfaceViewListener implements SurfaceHolder.Callback {
    public final SurfaceView surfaceView;
    public final VideoPlayerImpl player;

    public SurfaceViewListener(VideoPlayerImpl player, SurfaceView surfaceView) {
        this.player = player;
        this.surfaceView = surfaceView;
    }

    /**
     * 框架已成功获取使用角色的格式化图面
     * 此回调可以负责绘制在屏幕上的曲面
     */
    public final void surfaceCreated(SurfaceHolder holder) {

        try {

            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"replayWithSurfaceView, surfaceCreated");
            // The inner player may be absent, for example before setup or after release. In that
            // case nothing is attached, but the listener is still removed.
            if (player.player != null) {
                player.player.a(surfaceView);
                player.player.a(true);
            }
            // This listener is removed after one use. Later surface recreations or destructions
            // are no longer reported to it.
            holder.removeCallback(this);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"surfaceCreated, e = " + e);
        }

    }

    /**
     * Size and format changes are ignored by this listener.
     */
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public final void surfaceDestroyed(SurfaceHolder holder) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"replayWithSurfaceView, surfaceCreated");
        if (player.player != null) {
            m2 exoPlayer = player.player;
            // Unlike surfaceCreated, this method has no try block, so an exception here reaches
            // the caller.
            exoPlayer.c.b();
            // detach the video output from the internal player
            b0_2 internalPlayer = exoPlayer.b;
            internalPlayer.o();
            internalPlayer.l();
            // After the two calls above, a null Surface and a 0, 0 size are passed to the same
            // internal object, in this order.
            internalPlayer.a((Surface) null);
            internalPlayer.a(0, 0);
        }
    }
}

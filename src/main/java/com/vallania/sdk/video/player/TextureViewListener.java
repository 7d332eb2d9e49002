/*
 * Connects the player's output to a TextureView when its surface texture becomes available and
 * disconnects it when the texture is destroyed. It never unregisters itself, so it acts again each
 * time the texture is recreated. Both callbacks do nothing when the player has no inner player
 * object.
 */
package com.vallania.sdk.video.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.m2;

@SuppressWarnings("all")
public final class TextureViewListener implements TextureView.SurfaceTextureListener {
    public final TextureView textureView;
    public final VideoPlayerImpl player;

    public TextureViewListener(VideoPlayerImpl player, TextureView textureView) {
        this.player = player;
        this.textureView = textureView;
    }

    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"replayWithTextureView, onSurfaceTextureAvailable");
            if (player.player != null) {
                m2 exoPlayer = player.player;
                exoPlayer.c.b();
                // The view goes to the internal object here, not to the outer player as in the
                // SurfaceView listener.
                exoPlayer.b.a(textureView);
                player.player.a(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"setSurfaceTextureListener, e = " + e);
        }
    }

    /**
     * Size changes are ignored here.
     */
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * This method has no try block, unlike onSurfaceTextureAvailable, so an exception here reaches
     * the caller.
     */
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"replayWithTextureView, onSurfaceTextureDestroyed");
        if (player.player != null) {
            m2 exoPlayer = player.player;
            exoPlayer.c.b();
            // detach the video output from the internal player
            b0_2 internalPlayer = exoPlayer.b;
            internalPlayer.o();
            internalPlayer.l();
            internalPlayer.a((Surface) null);
            // The teardown order matches the SurfaceView listener: two calls, then a null Surface,
            // then a 0, 0 size.
            internalPlayer.a(0, 0);
        }
        // Returning true tells TextureView that it may release the SurfaceTexture itself. After
        // this call nothing may render into it.
        return true;
    }

    /**
     * Runs for each new frame drawn into the texture; nothing is done per frame.
     */
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}

/*
 * Wraps one MediaPlayer, fixed at construction and annotated non-null; it adds no playback logic
 * of its own.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

/**
 * Plays a video creative through its player.
 */
public class VideoController {
    @NonNull
    public final MediaPlayer player;

    public VideoController(@NonNull MediaPlayer player) {
        this.player = player;
    }
}

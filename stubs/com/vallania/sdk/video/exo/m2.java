// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): the player (R8 name m2), here playing through the platform MediaPlayer: it opens the URI or file it is given, starts and pauses as asked, and tells its listener when it is prepared, buffers, shows its first frame, completes or fails.
package com.vallania.sdk.video.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;

import com.vallania.sdk.video.exo.analytics.f;
import com.vallania.sdk.video.exo.source.x;

/**
 * Plays through the platform MediaPlayer rather than ExoPlayer's own renderers, and reports to its
 * own five-callback Listener instead of Player.Listener.
 */
public class m2 {
    /** What the player tells. */
    public interface Listener {
        void onPrepared(m2 player);

        void onBuffering(m2 player, boolean buffering);

        void onFirstFrame(m2 player);

        void onCompleted(m2 player);

        void onError(m2 player, int what, String message);
    }

    public final PlayerThreadCheck c = new PlayerThreadCheck();
    public final b0_2 b;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final f playerId = new f();
    public Listener listener;
    public boolean prepared;
    public boolean playWhenReady;
    public boolean released;

    public m2(Context context) {
        b = new b0_2(this);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) listener.onPrepared(this);
            if (playWhenReady) mediaPlayer.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompleted(this);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError(this, what, "media error " + what + "/" + extra);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (listener == null) return false;
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) listener.onBuffering(this, true);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) listener.onBuffering(this, false);
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) listener.onFirstFrame(this);
            return true;
        });
    }

    /** Opens the media; the source provider makes the extractor for this player. */
    public void prepare(String uri, x sourceProvider) {
        try {
            if (sourceProvider != null) sourceProvider.a(playerId);
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(this, -1, String.valueOf(e.getMessage()));
        }
    }

    /** Plays (true) or pauses (false) once prepared. */
    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared || released) return;
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Shows the video on a SurfaceView. */
    public void a(SurfaceView surfaceView) {
        if (!released) mediaPlayer.setDisplay(surfaceView.getHolder());
    }

    public boolean isPlaying() {
        return prepared && !released && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        // Gives 0 before prepare or after release, where ExoPlayer gives C.TIME_UNSET for an
        // unknown duration.
        return prepared && !released ? mediaPlayer.getDuration() : 0L;
    }

    public long getCurrentPosition() {
        return prepared && !released ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public void seekTo(long positionMs) {
        // The int cast wraps positions above Integer.MAX_VALUE ms, where ExoPlayer takes a long.
        if (prepared && !released) mediaPlayer.seekTo((int) positionMs);
    }

    public void setVolume(float volume) {
        if (!released) mediaPlayer.setVolume(volume, volume);
    }

    public void release() {
        if (released) return;
        released = true;
        prepared = false;
        mediaPlayer.release();
    }
}

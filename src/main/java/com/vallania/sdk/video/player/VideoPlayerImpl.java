/*
 * Ties the player to a view and a PlayStateMachine: prepare records the URL and view and looks up
 * the cache on the IO pool, then onCacheFile builds or reuses the player, attaches the surface and
 * prepares the source. The player's callbacks then move the state machine and start or stop both
 * the progress messages and the buffering timer, while release and reset run on the main thread.
 */
package com.vallania.sdk.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.IVideoPlayer;
import com.vallania.sdk.base.common.video.player.PlayState;
import com.vallania.sdk.video.exo.analytics.f;
import com.vallania.sdk.video.exo.extractor.d;
import com.vallania.sdk.video.exo.m2;
import com.vallania.sdk.video.exo.source.y_2;

import java.io.File;

/**
 * Plays an ad's video on the player (m2) into a SurfaceView or TextureView. A downloaded copy of
 * the video is played when the cache has one, else the URL is streamed while a copy downloads.
 * The state machine follows the player; buffering for longer than BUFFERING_RESET_MS restarts it,
 * and the progress is reported every 100 ms while it plays.
 */
public final class VideoPlayerImpl implements IVideoPlayer, m2.Listener {
    /**
     * When buffering starts, bufferingReset is posted this far ahead; buffering from 0 s to 4 s
     * cancels it, while buffering still going at 10 s lets it run.
     */
    public static final long BUFFERING_RESET_MS = 10000L;

    /** Told the playing position every 100 ms. */
    public interface OnProgressListener {
        void onProgress(VideoPlayerImpl player, long positionMs, long durationMs);
    }

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PlayStateMachine stateMachine;
    public m2 player;
    public String mVideoUrl;
    public View view;
    /**
     * Set by start and pause even before a player exists and read in onPrepared, so a start called
     * while preparing takes effect once preparation ends.
     */
    public volatile boolean resume;
    /**
     * Kept here so that a player created later, in onCacheFile, starts with the last volume set.
     */
    public float volume = 1f;
    public ProgressHandler progressHandler;
    public OnBufferingListener bufferingListener;
    public OnProgressListener progressListener;
    public final BufferingResetRunnable bufferingReset = new BufferingResetRunnable(this);
    private SurfaceViewListener surfaceListener;

    public VideoPlayerImpl(Context context) {
        this.context = context;
        this.stateMachine = new PlayStateMachine(this);
    }

    public void setOnStateChangeListener(OnPlayerStateChangeListener listener) {
        stateMachine.setOnStateChangeListener(listener);
    }

    public void setOnBufferingListener(OnBufferingListener listener) {
        this.bufferingListener = listener;
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, so a release made from there is finished
        // when the call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** Opens the video for the view; the cache is looked up off the main thread first. */
    public void prepare(String url, View view) {
        this.mVideoUrl = url;
        this.view = view;
        stateMachine.onPrepare();
        // The lookup result comes back through CacheCallbackImpl and CacheFileResultRunnable to
        // onCacheFile.
        ThreadPools.executeIo(new CacheFileLoader(this, url, new CacheCallbackImpl(this)));
    }

    /** The cache lookup's result: play the file, or stream the URL while a copy downloads. */
    public void onCacheFile(File file) {
        // The lookup is asynchronous, so a release made in between ends here without making a
        // player.
        if (stateMachine.getState() == PlayState.RELEASE) return;
        String source = file != null ? file.getPath() : mVideoUrl;
        // Only a missing file with an http or https URL starts a download; a file path is played
        // as it is.
        if (file == null && mVideoUrl != null && mVideoUrl.startsWith("http")) {
            FileDownloadManager.download(mVideoUrl, new BufferingDownloadListener(this, bufferingListener));
        }
        // The player is made once and reused by later prepares until releasePlayer clears it.
        if (player == null) {
            player = new m2(context);
            player.listener = this;
            player.setVolume(volume);
        }
        attachView();
        player.prepare(source, new ExtractorSourceProvider(new d[0]));
    }

    public void attachView() {
        if (view instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) view;
            SurfaceHolder holder = surfaceView.getHolder();
            // Removing the old callback keeps repeated attaches from leaving several listeners on
            // one holder.
            if (surfaceListener != null) holder.removeCallback(surfaceListener);
            surfaceListener = new SurfaceViewListener(this, surfaceView);
            holder.addCallback(surfaceListener);
            // A surface that already exists won't raise surfaceCreated again, so the listener is
            // called by hand.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                surfaceListener.surfaceCreated(holder);
            }
        } else if (view instanceof TextureView) {
            TextureView textureView = (TextureView) view;
            textureView.setSurfaceTextureListener(new TextureViewListener(this, textureView));
            // The texture listener hears only of later availability, so an already available
            // texture is handled here.
            if (textureView.isAvailable()) {
                player.b.a(textureView);
            }
        }
    }

    public void start() {
        resume = true;
        if (player != null) {
            player.a(true);
            // If the player is not yet prepared, onPrepared moves the state and starts progress
            // later, because resume is now true.
            if (player.prepared) {
                stateMachine.onStarted();
                startProgress();
            }
        }
    }

    public void pause() {
        resume = false;
        if (player != null) player.a(false);
        stateMachine.onPaused();
        stopProgress();
    }

    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) player.setVolume(volume);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        return player == null ? 0L : player.getDuration();
    }

    public long getCurrentPosition() {
        return player == null ? 0L : player.getCurrentPosition();
    }

    /** Drops the player and opens the video again (resuming if it was playing). */
    public void resetPlayer(String reason) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "resetPlayer: " + reason);
        // Both steps run in one main-thread runnable, and the old player is released before
        // ResetPlayerRunnable runs.
        runOnUiThread(() -> {
            releasePlayer();
            new ResetPlayerRunnable(this).run();
        });
    }

    public void release() {
        runOnUiThread(new ReleaseRunnable(this, false));
    }

    public void releaseImplOnUI(boolean forceRelease) {
        releasePlayer();
        // The RELEASE state set here is what makes a late onCacheFile return without rebuilding
        // the player.
        stateMachine.onRelease();
    }

    public void releasePlayer() {
        stopProgress();
        // A pending buffering restart is cancelled so that it can't fire after the player is gone.
        mainHandler.removeCallbacks(bufferingReset);
        if (player != null) {
            // The listener is cleared first so that the released player reports nothing back to
            // this object.
            player.listener = null;
            player.release();
            player = null;
        }
    }

    public void startProgress() {
        if (progressHandler == null) {
            progressHandler = new ProgressHandler(this, Looper.getMainLooper());
        }
        // Message 1 drives the progress updates; removing any queued one first leaves exactly one
        // pending.
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    public void stopProgress() {
        if (progressHandler != null) progressHandler.removeMessages(1);
    }

    public void updatePlayingProgress() {
        OnProgressListener listener = progressListener;
        if (listener != null && player != null) {
            listener.onProgress(this, player.getCurrentPosition(), player.getDuration());
        }
    }

    // ==================== player events ====================

    @Override
    public void onPrepared(m2 exoPlayer) {
        if (resume) {
            stateMachine.onStarted();
            startProgress();
        }
    }

    @Override
    public void onBuffering(m2 exoPlayer, boolean buffering) {
        if (buffering) {
            stateMachine.onBuffering();
            // Each new buffering period restarts the full timer instead of stacking another one.
            mainHandler.removeCallbacks(bufferingReset);
            mainHandler.postDelayed(bufferingReset, BUFFERING_RESET_MS);
        } else {
            mainHandler.removeCallbacks(bufferingReset);
            stateMachine.onStarted();
        }
    }

    @Override
    public void onFirstFrame(m2 exoPlayer) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "first frame");
    }

    @Override
    public void onCompleted(m2 exoPlayer) {
        // Progress stops on completion, as it does on error, so no updates follow the end state.
        stopProgress();
        stateMachine.onCompleted();
    }

    @Override
    public void onError(m2 exoPlayer, int what, String message) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM, "player error " + what + ": " + message);
        stopProgress();
        stateMachine.onFailed();
    }

    // ==================== sources ====================

    public static y_2 createMediaExtractor(d[] extractors, f playerId) {
        return new y_2(createExtractors(extractors));
    }

    public static d[] createExtractors(d[] extractors) {
        // The array is cloned so that later changes by the caller don't reach the source; null
        // gives an empty array.
        return extractors == null ? new d[0] : extractors.clone();
    }
}

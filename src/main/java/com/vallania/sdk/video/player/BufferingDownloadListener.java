/*
 * Forwards file download progress to a buffering listener as the buffering progress of a video
 * player. Both the listener and the player are held weakly, so each callback first reads both
 * references and does nothing if either one has been cleared. Any exception from a callback is
 * logged and not passed back to the download manager.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.IVideoPlayer;

import java.io.File;
import java.lang.ref.WeakReference;

@SuppressWarnings("all")
public final class BufferingDownloadListener implements FileDownloadManager.FileDownloadListener {
    /**
     * Weak references, so a pending download does not keep the buffering listener or the player
     * reachable.
     */
    public final WeakReference listenerRef;
    public final WeakReference playerRef;

    public BufferingDownloadListener(VideoPlayerImpl player, IVideoPlayer.OnBufferingListener bufferingListener) {
        this.listenerRef = new WeakReference(bufferingListener);
        this.playerRef = new WeakReference(player);
    }

    public void onProgress(int process) {
        try {
            IVideoPlayer.OnBufferingListener bufferingListener = (IVideoPlayer.OnBufferingListener) this.listenerRef.get();
            VideoPlayerImpl player = (VideoPlayerImpl) this.playerRef.get();
            if (null != player && null != bufferingListener) {
                // The download value is passed through unchanged as the buffering value.
                bufferingListener.onBufferingUpdated(player, process);
            }
        } catch (Throwable err) {
            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"onProgress exception: " + err);
        }


    }

    public void onFinished(File file, String path) {

        try {
            IVideoPlayer.OnBufferingListener bufferingListener = (IVideoPlayer.OnBufferingListener) this.listenerRef.get();
            VideoPlayerImpl player = (VideoPlayerImpl) this.playerRef.get();
            // A fixed 100 is sent only when the finished file is non-null and exists on disk. A
            // null or missing file sends no final update. The path argument is not used.
            if (null != player && null != file && file.exists() && null != bufferingListener) {
                bufferingListener.onBufferingUpdated(player, 100);
            }
        } catch (Throwable err) {

            VallaniaLog.log(VallaniaLog.SdkLogEvent.CUSTOM,"onFinished exception: " + err);

        }
    }
}

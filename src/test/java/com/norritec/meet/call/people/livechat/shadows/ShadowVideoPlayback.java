// Host extension for Robolectric's VideoView (its ShadowVideoView only records calls): the view opens the
// video it is given and reports prepared, error and completion on the main looper as a device does.
package com.norritec.meet.call.people.livechat.shadows;

import android.content.Context;
import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVideoView;

/**
 * A video that cannot be read, or is not an MP4/3GP/QuickTime or WebM/Matroska file, ends in
 * OnErrorListener (MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO or MEDIA_ERROR_UNSUPPORTED); when no
 * listener handles it, OnCompletionListener runs, as VideoView does. A readable one is prepared; an
 * MP4 family file then completes after its movie-header duration of playback.
 */
@Implements(VideoView.class)
public class ShadowVideoPlayback extends ShadowVideoView {
    /**
     * Connect and read timeouts for http and https sources, in milliseconds.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * The shadowed VideoView, used only for its Context when opening a source.
     */
    @RealObject
    private VideoView realView;

    /**
     * Every listener call is posted here, so it arrives only when the test runs the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so halt can remove exactly the completion that start posted.
     */
    private final Runnable completion = this::deliverCompletion;
    /**
     * Passed to listeners as their MediaPlayer argument; the shadow never prepares or starts it.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Set only when open's posted outcome succeeds; until then start posts no completion.
     */
    private boolean prepared;
    /**
     * -1 means unknown; start then posts no completion at all.
     */
    private long durationMs = -1;
    /**
     * Playback time already spent before the latest pause, subtracted from the remaining delay.
     */
    private long playedMs;
    /**
     * Uptime when the current run began, or -1 when not running. It also stops a repeated start
     * from posting a second completion.
     */
    private long startedAt = -1;

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open(uri);
    }

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open(Uri.parse(path));
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        // Example: with a 5000 ms duration and 1200 ms played before a pause, start posts
        // completion 3800 ms later. Math.max keeps the delay at 0 if played time ever exceeds the
        // duration.
        if (prepared && startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
            if (durationMs >= 0) {
                main.postDelayed(completion, Math.max(0, durationMs - playedMs));
            }
        }
    }

    @Implementation
    @Override
    protected void pause() {
        super.pause();
        halt();
    }

    @Implementation
    @Override
    protected void suspend() {
        super.suspend();
        halt();
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        super.stopPlayback();
        halt();
        // Besides halting, stopPlayback forgets the prepared state and played time, so start does
        // nothing new until another open succeeds.
        prepared = false;
        playedMs = 0;
    }

    /**
     * Removes any pending completion and adds the running stretch to playedMs. When not running it
     * adds nothing, so repeated calls never count time twice.
     */
    private void halt() {
        main.removeCallbacks(completion);
        if (startedAt >= 0) {
            playedMs += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
        }
    }

    /**
     * Resets play state, then reads the source synchronously on the calling thread to get either a
     * duration or an error kind. The outcome is posted afterwards. The
     * UnsupportedOperationException catch must stay first, because that exception is itself a
     * RuntimeException and would otherwise be reported as MEDIA_ERROR_IO.
     */
    private void open(Uri uri) {
        halt();
        prepared = false;
        playedMs = 0;
        int extra;
        long duration = -1;
        try (InputStream in = openStream(realView.getContext(), uri)) {
            duration = readDuration(new DataInputStream(in));
            extra = 0;
        } catch (UnsupportedOperationException e) {
            extra = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
        } catch (IOException | RuntimeException e) {
            extra = MediaPlayer.MEDIA_ERROR_IO;
        }
        final int error = extra;
        final long length = duration;
        // When an error has no listener, or its listener returns false, completion is delivered
        // instead and prepared stays false.
        main.post(() -> {
            if (error != 0) {
                MediaPlayer.OnErrorListener listener = getOnErrorListener();
                if (listener == null || !listener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, error)) {
                    deliverCompletion();
                }
                return;
            }
            prepared = true;
            durationMs = length;
            // An unknown duration of -1 is reported to setDuration as 0.
            setDuration((int) Math.max(length, 0));
            MediaPlayer.OnPreparedListener listener = getOnPreparedListener();
            if (listener != null) {
                listener.onPrepared(player);
            }
        });
    }

    /**
     * Used both for the natural end and for unhandled errors. Clearing startedAt lets a later
     * start post completion again.
     */
    private void deliverCompletion() {
        startedAt = -1;
        MediaPlayer.OnCompletionListener listener = getOnCompletionListener();
        if (listener != null) {
            listener.onCompletion(player);
        }
    }

    /**
     * A URI with no scheme is read as a plain file path. http and https open a connection and turn
     * status 400 or above into IOException. file URIs under /android_asset/ read from the app's
     * assets with that prefix removed, and other file URIs open their path. Anything else goes to
     * the ContentResolver, with a null stream turned into IOException.
     */
    private static InputStream openStream(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new FileInputStream(uri.getPath());
        }
        if (scheme.equals("http") || scheme.equals("https")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return connection.getInputStream();
        }
        String path = uri.getPath();
        if (scheme.equals(ContentResolver.SCHEME_FILE) && path != null && path.startsWith("/android_asset/")) {
            return context.getAssets().open(path.substring("/android_asset/".length()));
        }
        if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            return new FileInputStream(path);
        }
        if (scheme.equals(ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            String last = uri.getLastPathSegment();
            // An all-digit last segment is used directly as the resource id. Any other segment is
            // looked up by name as a raw resource in the package named by the URI's authority.
            int id = last != null && last.matches("\\d+") ? Integer.parseInt(last)
                    : context.getResources().getIdentifier(last, "raw", uri.getAuthority());
            return context.getResources().openRawResource(id);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content at " + uri);
        }
        return in;
    }

    /**
     * Duration in ms from an MP4 family file's movie header (-1 when it has none), or -1 for
     * WebM/Matroska; any other content is not a video this player knows.
     */
    private static long readDuration(DataInputStream in) throws IOException {
        // The first box header: a 32-bit size read as unsigned through the mask, then a 4-byte
        // type.
        long size = in.readInt() & 0xFFFFFFFFL;
        int type = in.readInt();
        // This fixed value in the first four bytes ends the read with an unknown duration, before
        // the ftyp check applies.
        if (size == 0x1A45DFA3L) {
            return -1;
        }
        if (type != 0x66747970) { // "ftyp"
            throw new UnsupportedOperationException("not a video container");
        }
        while (true) {
            if (size < 8) { // 0: to the end of the file, 1: a 64-bit size; neither is read here
                return -1;
            }
            // payload is the box's length minus the 8-byte header already read.
            long payload = size - 8;
            if (type == 0x6D6F6F76) { // "moov": find "mvhd" among its boxes
                type = 0;
                // Steps through the child boxes of moov, skipping each whole unless it is mvhd,
                // while payload tracks the bytes left. For example, moov of size 1008 gives
                // payload 1000, and a 108-byte child leaves 892.
                while (payload > 8 && type != 0x6D766864) {
                    size = in.readInt() & 0xFFFFFFFFL;
                    type = in.readInt();
                    payload -= size;
                    if (type != 0x6D766864) {
                        skip(in, size - 8);
                    }
                }
                if (type != 0x6D766864) {
                    return -1;
                }
                // The top byte of mvhd's first int is its version. Version 1 stores 64-bit
                // creation and modification times (16 bytes to skip); version 0 stores 32-bit ones
                // (8 bytes).
                int version = in.readInt() >>> 24;
                skip(in, version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xFFFFFFFFL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                // Example: timescale 600 and duration 3000 give 3000 * 1000 / 600 = 5000 ms. A
                // timescale of 0 yields an unknown duration instead of dividing by zero.
                return timescale == 0 ? -1 : duration * 1000 / timescale;
            }
            // Any top-level box other than moov is skipped whole. Reaching end of file at the next
            // header means no moov was found, so the duration is unknown.
            skip(in, payload);
            try {
                size = in.readInt() & 0xFFFFFFFFL;
            } catch (java.io.EOFException end) {
                return -1;
            }
            type = in.readInt();
        }
    }

    /**
     * InputStream.skip may skip fewer bytes than asked, or none. When it makes no progress, one
     * byte is read instead, which throws EOFException at the end of the stream rather than looping
     * forever.
     */
    private static void skip(DataInputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                in.readByte();
                skipped = 1;
            }
            count -= skipped;
        }
    }
}

/*
 * Writes track events off the caller's thread: TrackManager posts MSG_STORE messages to this
 * handler, and its single looper thread handles them one at a time in the order they were sent.
 */
package com.vallania.sdk.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The thread that stores track events: message 0 carries a TrackEvent to keep in the track
 * table, in the order the events were sent.
 */
public final class EventDispatcher {
    public static final int MSG_STORE = 0;

    public final HandlerThread thread;
    public final Handler handler;

    public EventDispatcher(TrackManager manager) {
        thread = new HandlerThread("vallania-track");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message, or one whose payload is not a TrackEvent, is dropped without
                // storing anything.
                if (msg.what == MSG_STORE && msg.obj instanceof TrackEvent) {
                    manager.store(((TrackEvent) msg.obj).normalize());
                }
            }
        };
    }
}

// Stand-in for an R8-merged class of the ad SDK (com.google.common.util.concurrent.N): one analytics event, filled by the SDK and sent when run.
package com.google.common.util.concurrent;

import android.util.Log;

import androidx.annotation.Nullable;

import com.velvovik.internal.JsonWriter;
import com.velvovik.sdk.AdFormat;
import com.velvovik.sdk.AdInfo;

public final class N implements Runnable {
    /** The writer of the event's fields. */
    public final Object d = new JsonWriter();

    private final int kind;
    private final String casId;

    public N(int kind, String casId) {
        this.kind = kind;
        this.casId = casId;
    }

    private JsonWriter writer() {
        return (JsonWriter) d;
    }

    /** Writes the ad the event is about (an AdInfo); extra is not used. */
    public void d(@Nullable Object info, @Nullable Object extra) {
        if (info instanceof AdInfo) {
            AdInfo ad = (AdInfo) info;
            e(ad.getFormat());
            writer().writeName("network").writeString(ad.getNetwork());
            writer().writeName("source").writeInt(ad.getSourceId());
        }
    }

    /** Writes the format the event is about. */
    public void e(AdFormat format) {
        writer().writeName("format").writeString(format.getDisplayName());
    }

    /** Writes the request the event is about. */
    public void c(Object request) {
        writer().writeName("request").writeString(String.valueOf(request));
    }

    /** Sends the event: there is no analytics server here, so it goes to the log. */
    @Override
    public void run() {
        com.bumptech.glide.c.d("CAS Events", "Event " + kind + " of " + casId + ": " + d, Log.VERBOSE);
    }
}

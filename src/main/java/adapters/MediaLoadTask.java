/*
 * Carries the arguments of a load notification that includes an IOException and a cancel flag, so
 * the call can run later as a Runnable for one of four dispatcher types, including media3's
 * MediaSourceEventListener.EventDispatcher. The constructor stores a dispatcher, a listener, load
 * info, load data, the error and the flag; run casts each Object field to the types its kind
 * expects and passes all of them in the same order. A kind that does not match the stored objects
 * fails with a ClassCastException only when run executes.
 */
package adapters;

import android.util.Pair;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.vallania.sdk.video.exo.o1;
import com.vallania.sdk.video.exo.source.j;
import com.vallania.sdk.video.exo.source.o_2;
import com.vallania.sdk.video.exo.source.v_2;
import com.vallania.sdk.video.exo.source.w_2;

import java.io.IOException;

import yads.cu3;
import yads.k14;
import yads.l14;
import yads.r04;

public final class MediaLoadTask implements Runnable {
    public final Object dispatcher;
    public final int kind;
    public final boolean wasCanceled;
    public final Object listener;
    public final Object loadInfo;
    public final Object loadData;
    public final IOException error;

    /**
     * Only error is declared with a concrete type, so it is the only argument whose type is
     * checked when the task is built.
     */
    public MediaLoadTask(Object dispatcher, Object listener, Object loadInfo, Object loadData, IOException error, boolean wasCanceled, int kind) {
        super();
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Kind 0 uses an o1 dispatcher with a Pair listener, kind 1 the k14 types, kind 2 a v_2
        // dispatcher with a w_2 listener, and any other kind the media3 dispatcher's static f.
        switch(this.kind) {
            case 0: {
                ((o1)this.dispatcher).a(((Pair)this.listener), ((j)this.loadInfo), ((o_2)this.loadData), this.error, this.wasCanceled);
                return;
            }
            case 1: {
                ((k14)this.dispatcher).a(((l14)this.listener), ((cu3)this.loadInfo), ((r04)this.loadData), this.error, this.wasCanceled);
                return;
            }
            case 2: {
                ((v_2)this.dispatcher).a(((w_2)this.listener), ((j)this.loadInfo), ((o_2)this.loadData), this.error, this.wasCanceled);
                return;
            }
            default: {
                MediaSourceEventListener.EventDispatcher.f(((MediaSourceEventListener.EventDispatcher)this.dispatcher), ((MediaSourceEventListener)this.listener), ((LoadEventInfo)this.loadInfo), ((MediaLoadData)this.loadData), this.error, this.wasCanceled);
            }
        }
    }
}

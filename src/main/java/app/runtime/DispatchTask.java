package app.runtime;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.ironsource.Va;

import internal.J.N;

import java.util.ArrayList;

import yads.nm;

/**
 * Calls one of several targets with a stored long; type decides how target is cast.
 */
public final class DispatchTask implements Runnable {
    public final int type;
    public final long value;
    public final Object target;

    /**
     * Always type 0, so target is the list passed to native code.
     */
    public DispatchTask(long j, ArrayList arrayList) {
        this.type = 0;
        this.value = j;
        this.target = arrayList;
    }

    /**
     * target must match the type: a mismatched object throws ClassCastException only when run.
     */
    public DispatchTask(Object obj, long j, int i) {
        this.type = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                N.Ml5G_GLY(this.value, (ArrayList) this.target);
                return;
            case 1:
                ((com.vallania.sdk.video.exo.audio.v_2) this.target).a(this.value);
                return;
            case 2:
                ((nm) this.target).a(this.value);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            case 4:
                PreloadMediaSource.d((PreloadMediaSource) this.target, this.value);
                return;
            // Types 5 and above, and negatives, treat target as a Va.
            default:
                Va.n((Va) this.target, this.value);
                return;
        }
    }
}

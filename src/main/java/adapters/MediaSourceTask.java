/*
 * Defers one of three o1 dispatcher calls that share the arguments pair, loadInfo and loadData, so
 * the call can be posted as a Runnable. Kind 0 calls b, kind 1 calls a, and any other value calls
 * c. All fields are typed, so mismatched arguments fail at compile time rather than inside run.
 */
package adapters;

import android.util.Pair;

import com.vallania.sdk.video.exo.o1;
import com.vallania.sdk.video.exo.source.j;
import com.vallania.sdk.video.exo.source.o_2;

public final class MediaSourceTask implements Runnable {
    public final j loadInfo;
    public final o_2 loadData;
    public final int kind;
    public final Pair pair;
    public final o1 dispatcher;

    public MediaSourceTask(o1 dispatcher, Pair pair, j loadInfo, o_2 loadData, int kind) {
        super();
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.dispatcher.b(this.pair, this.loadInfo, this.loadData);
                return;
            }
            case 1: {
                this.dispatcher.a(this.pair, this.loadInfo, this.loadData);
                return;
            }
            default: {
                this.dispatcher.c(this.pair, this.loadInfo, this.loadData);
            }
        }
    }
}

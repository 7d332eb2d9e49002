/*
 * Packages one of two deferred calls as a Runnable so it can be queued and run later. Each
 * constructor fixes the mode and spreads its arguments over the same six fields. run() then casts
 * those fields back to the types that constructor took: mode 0 forwards them to g.a, and any other
 * mode forwards them to FreeVideoCall.continueServerPairing.
 */
package app.call.tasks;

import android.graphics.Rect;
import android.view.Window;

import com.norritec.meet.call.people.livechat.webrtc.FreeVideoCall;
import com.vungle.ads.internal.util.g;
import com.vungle.ads.internal.util.j;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredCall implements Runnable {

    public final int mode;
    public final int first;
    public final int second;
    /**
     * These Object fields are shared by both modes, so their meaning depends on mode. Each must be
     * read with the cast that matches the constructor that set it, or run() throws
     * ClassCastException.
     */
    public final Object target;
    public final Object window;
    public final Object bounds;
    public final Object callback;

    public DeferredCall(final int first, final int second, final j target,
                        final Window window, final Rect bounds,
                        final Function1 callback) {
            this.mode = 0;
            this.first = first;
            this.second = second;
            this.target = target;
            this.window = window;
            this.bounds = bounds;
            this.callback = callback;
    }

    /**
     * Here first and second keep the argument order that continueServerPairing expects: first
     * comes before the two strings and second comes last.
     */
    public DeferredCall(final FreeVideoCall target, final List window,
                        final int first, final String bounds, final String callback,
                        final int second) {
        this.mode = 1;
        this.target = target;
        this.window = window;
        this.first = first;
        this.bounds = bounds;
        this.callback = callback;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                g.a(this.first, this.second, (j) this.target,
                        (Window) this.window, (Rect) this.bounds,
                        (Function1) this.callback);
                break;
            }
            default: {
                FreeVideoCall
                        .continueServerPairing(
                                (FreeVideoCall) this.target,
                                (List) this.window, this.first,
                                (String) this.bounds, (String) this.callback,
                                this.second);
                break;
            }
        }
    }

}

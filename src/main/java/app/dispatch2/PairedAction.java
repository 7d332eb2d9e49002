/*
 * Holds a j6 target and an sk3 sink; a() passes both to j6.a when kind is 0 and to j6.b for any
 * other kind.
 */
package app.dispatch2;

import yads.f6;
import yads.j6;
import yads.sk3;

public final class PairedAction implements f6 {
    public final j6 target;
    public final sk3 sink;
    public final int kind;

    public PairedAction(j6 target, sk3 sink, int kind) {
        this.kind = kind;
        this.target = target;
        this.sink = sink;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                j6.a(this.target, this.sink);
                return;
            default:
                j6.b(this.target, this.sink);
                return;
        }
    }
}

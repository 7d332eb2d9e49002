/*
 * tt3 consumer bound to one bw4 target. It casts each incoming value to iw4 and hands both to one
 * static eq2 method chosen by kind.
 */
package app.dispatch2;

import yads.bw4;
import yads.eq2;
import yads.iw4;
import yads.tt3;

public final class ConsumerAdapter implements tt3 {

    public final bw4 target;

    public final int kind;

    public ConsumerAdapter(bw4 _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final void invoke(Object p0) {
        // Kinds 0 to 6 map in order to c through i, kind 7 maps to a, and any other value maps to
        // b. For example, kind 3 calls eq2.f.
        switch (kind) {
            case 0:
                eq2.c(target, (iw4)p0);
                break;
            case 1:
                eq2.d(target, (iw4)p0);
                break;
            case 2:
                eq2.e(target, (iw4)p0);
                break;
            case 3:
                eq2.f(target, (iw4)p0);
                break;
            case 4:
                eq2.g(target, (iw4)p0);
                break;
            case 5:
                eq2.h(target, (iw4)p0);
                break;
            case 6:
                eq2.i(target, (iw4)p0);
                break;
            case 7:
                eq2.a(target, (iw4)p0);
                break;
            default:
                eq2.b(target, (iw4)p0);
        }
    }
}

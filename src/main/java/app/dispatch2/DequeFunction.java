/*
 * Function over one shared Kotlin ArrayDeque: kind 0 treats the argument as br0 and any other kind
 * as cn1. The cast picks which vq0.a overload receives the deque.
 */
package app.dispatch2;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

import yads.br0;
import yads.cn1;
import yads.vq0;

public final class DequeFunction implements Function1 {

    public final ArrayDeque deque;

    public final int kind;

    public DequeFunction(ArrayDeque _deque, int _kind) {
        this.kind = _kind;
        this.deque = _deque;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return vq0.a(deque, (br0)p0);
            default:
                return vq0.a(deque, (cn1)p0);
        }
    }
}

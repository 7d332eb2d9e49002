/*
 * Zero-argument function over a vq0 target: kind 0 calls d, kind 1 calls b, and any other kind
 * calls c. This class caches no result between calls.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.vq0;

public final class ProviderSupplier implements Function0 {

    public final vq0 target;

    public final int kind;

    public ProviderSupplier(vq0 _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return vq0.d(target);
            case 1:
                return vq0.b(target);
            default:
                return vq0.c(target);
        }
    }
}

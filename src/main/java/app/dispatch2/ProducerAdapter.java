/*
 * Wraps a Function0 block and passes that same reference to fc3.a for kind 0, uw5.a for kind 1 or
 * com.inmobi.media.d.b otherwise. It returns that helper's result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.fc3;
import yads.uw5;

public final class ProducerAdapter implements Function0 {

    public final Function0 block;

    public final int kind;

    public ProducerAdapter(int _kind, Function0 _block) {
        this.kind = _kind;
        this.block = _block;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fc3.a(block);
            case 1:
                return uw5.a(block);
            default:
                return com.inmobi.media.d.b(block);
        }
    }
}

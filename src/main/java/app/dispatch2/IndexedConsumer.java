/*
 * tt3 consumer that keeps a bw4 owner and an int index from construction. It passes both, with the
 * value cast to iw4, to eq2.a for kind 0 or eq2.b otherwise.
 */
package app.dispatch2;

import yads.bw4;
import yads.eq2;
import yads.iw4;
import yads.tt3;

public final class IndexedConsumer implements tt3 {

    public final bw4 owner;

    public final int index;

    public final int kind;

    public IndexedConsumer(bw4 _owner, int _index, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
        this.index = _index;
    }

    @Override
    public final void invoke(Object p0) {
        switch (kind) {
            case 0:
                int _index0 = index;
                eq2.a(owner, _index0, (iw4)p0);
                break;
            default:
                int _index1 = index;
                eq2.b(owner, _index1, (iw4)p0);
        }
    }
}

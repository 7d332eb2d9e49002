/*
 * Function1 that passes a stored Set and the incoming argument to one of three static helpers.
 */
package app.dispatch2;

import com.inmobi.media.Sh;
import com.inmobi.media.u4_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import yads.e42;
import yads.ku4;
import yads.r5;
import yads.te;

public final class SetMapper implements Function1 {

    public final int kind;
    public final Set values;


    public SetMapper(Set set, int i) {
        this.kind = i;
        this.values = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Kind picks both the helper and the argument type: 0 expects a te, 1 expects an r5, and
        // any other value expects a u4_2. The same Set reference is passed on every call.
        switch (this.kind) {
            case 0:
                return e42.a(this.values, (te) obj);
            case 1:
                return ku4.a(this.values, (r5) obj);
            default:
                return Sh.a(this.values, (u4_2) obj);
        }
    }
}

/*
 * Function1 that casts its argument to tf1 and passes it with the stored xu5 to d62.a or d62.b.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d62;
import yads.tf1;
import yads.xu5;

public final class ValueMapper2 implements Function1 {

    public final int kind;
    public final xu5 target;


    public ValueMapper2(xu5 xu5Var, int i) {
        this.kind = i;
        this.target = xu5Var;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Kind 0 selects a and any other value selects b. An argument that is not a tf1 throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return d62.a(this.target, (tf1) obj);
            default:
                return d62.b(this.target, (tf1) obj);
        }
    }
}

/*
 * Function1 that pairs a stored Function2 with the incoming Exception and passes both to one of
 * three jk1 helpers chosen by kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.jk1;

public final class ExceptionMapper implements Function1 {

    public final int kind;
    public final Function2 callback;


    public ExceptionMapper(int i, Function2 function2) {
        this.kind = i;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // An argument that is not an Exception, such as an Error, throws ClassCastException, while
        // a null passes through the cast. Kinds 0 and 1 select a and b; all others select c.
        switch (this.kind) {
            case 0:
                return jk1.a(this.callback, (Exception) obj);
            case 1:
                return jk1.b(this.callback, (Exception) obj);
            default:
                return jk1.c(this.callback, (Exception) obj);
        }
    }
}

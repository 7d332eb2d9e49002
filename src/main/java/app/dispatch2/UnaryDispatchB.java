/*
 * A Function1 with no captured state whose selector picks one of thirty static functions for its
 * argument. Cases 2 to 7 and case 10 cast the argument first. The rest pass it as Object, so only
 * the called function can reject a wrong type.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.br0;
import yads.cn1;
import yads.cs0;
import yads.d82;
import yads.du1;
import yads.e14;
import yads.e91;
import yads.e92;
import yads.ec1;
import yads.ee2;
import yads.t52;
import yads.v14;
import yads.y22;

/*
 * Unary-specialized lambda-callsite dispatcher (group B).
 */
public final class UnaryDispatchB implements Function1 {
    public final int selector;

    public UnaryDispatchB(int selector) {
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p1) {
        switch (selector) {
            case 0:
                return cs0.a(p1);
            case 1:
                return cs0.b(p1);
            case 2:
                return d82.a((String) p1);
            case 3:
                // du1.a is overloaded. The cast in cases 3, 5, 6 and 7, and the uncast argument in
                // case 8, decide at compile time which version runs; for example, selector 5 binds
                // du1.a(br0).
                return du1.a((cn1) p1);
            case 4:
                // Takes the same cn1 argument as case 3 but calls du1.b instead.
                return du1.b((cn1) p1);
            case 5:
                return du1.a((br0) p1);
            case 6:
                return du1.a((y22) p1);
            case 7:
                return du1.a((t52) p1);
            case 8:
                return du1.a(p1);
            case 9:
                // yads.e is written fully qualified because it is not imported.
                return yads.e.a(p1);
            case 10:
                return e14.a((v14) p1);
            case 11:
                return e91.a(p1);
            case 12:
                return e91.b(p1);
            case 13:
                return e91.c(p1);
            case 14:
                return e91.d(p1);
            case 15:
                return e91.e(p1);
            case 16:
                return e91.f(p1);
            case 17:
                return e91.g(p1);
            case 18:
                return e92.a(p1);
            case 19:
                return e92.b(p1);
            case 20:
                return e92.c(p1);
            case 21:
                return e92.d(p1);
            case 22:
                return e92.e(p1);
            case 23:
                return e92.f(p1);
            case 24:
                return e92.g(p1);
            case 25:
                return e92.h(p1);
            case 26:
                return e92.i(p1);
            case 27:
                return e92.j(p1);
            case 28:
                return ec1.a(p1);
            default:
                // Reached by selector 29 and by any selector outside 0 to 28.
                return ee2.a(p1);
        }
    }
}

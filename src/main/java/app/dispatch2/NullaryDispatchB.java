/*
 * A Function0 bound to one tq3 that, on invoke, calls one of thirty static tq3 methods with that
 * target and returns its result. The selector fixes the method at construction. The method names
 * are not in selector order, so only this switch table ties a number to a method.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

/*
 * Nullary-specialized lambda-callsite dispatcher (group B).
 */
public final class NullaryDispatchB implements Function0 {
    public final int selector;
    /**
     * Every case passes this same instance, so one tq3 serves all thirty selectors.
     */
    public final tq3 target;

    public NullaryDispatchB(tq3 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 are explicit, and everything else, 29 or a negative value included, calls
        // tq3.q2. For example, selector 13 calls tq3.p and selector 25 calls tq3.q.
        switch (selector) {
            case 0:
                return tq3.c1(target);
            case 1:
                return tq3.d1(target);
            case 2:
                return tq3.Y0(target);
            case 3:
                return tq3.W1(target);
            case 4:
                return tq3.j(target);
            case 5:
                return tq3.X1(target);
            case 6:
                return tq3.g1(target);
            case 7:
                return tq3.Y1(target);
            case 8:
                return tq3.Z1(target);
            case 9:
                return tq3.a2(target);
            case 10:
                return tq3.b2(target);
            case 11:
                return tq3.c2(target);
            case 12:
                return tq3.d2(target);
            case 13:
                return tq3.p(target);
            case 14:
                return tq3.e2(target);
            case 15:
                return tq3.f2(target);
            case 16:
                return tq3.g2(target);
            case 17:
                return tq3.h1(target);
            case 18:
                return tq3.h2(target);
            case 19:
                return tq3.i2(target);
            case 20:
                return tq3.j2(target);
            case 21:
                return tq3.k2(target);
            case 22:
                return tq3.l2(target);
            case 23:
                return tq3.m2(target);
            case 24:
                return tq3.n2(target);
            case 25:
                return tq3.q(target);
            case 26:
                return tq3.o2(target);
            case 27:
                return tq3.p2(target);
            case 28:
                return tq3.i1(target);
            default:
                return tq3.q2(target);
        }
    }
}

/*
 * Implements nine callback interfaces in one object whose integer tag, fixed at construction,
 * decides which static helper several of the methods reach. Methods with more than one target
 * switch on the tag. invoke, onApplyWindowInsets, onInitializationCompleted and the two-argument a
 * ignore the tag and always call one fixed target. Several interfaces share the method name a, so
 * the parameter types alone decide which overload a caller reaches, and each overload has its own
 * list of tags.
 */
package app.dispatch2;

import yads.a92;
import yads.ah5;
import yads.az1;
import yads.b02;
import yads.bc;
import yads.cc2;
import yads.cd1;
import yads.cj0;
import yads.cs0;
import yads.cy2;
import yads.d51;
import yads.qx3;
import yads.sm2;

public final class MultiAdapter implements yads.l66, yads.t70, yads.st3, androidx.core.view.OnApplyWindowInsetsListener, yads.tt3, yads.bz3, yads.a93, yads.ut3, yads.bt2 {
    public final int $tag;

    public MultiAdapter(int id) {
        $tag = id;
    }

    @Override
    public yads.og6 a(android.view.ViewGroup parent, yads.z83 viewHolder, yads.y83 binding) {
        // Builds a new object on every call: tag 15 gives sm2 and any other tag gives qx3, each
        // with the same three arguments.
        switch ($tag) {
            case 15: {
                return new sm2(parent, viewHolder, binding);
            }
            default: {
                return new qx3(parent, viewHolder, binding);
            }
        }
    }

    @Override
    public yads.ws2[] b() {
        // Tag 27 returns cy2.a() and all other tags return d0_2.a(), and the array comes straight
        // from the callee.
        switch ($tag) {
            case 27: {
                return cy2.a();
            }
            default: {
                return yads.d0_2.a();
            }
        }
    }

    @Override
    public void invoke(Object arg) {
        // Ignores the tag, and an argument that is not an iw4 throws ClassCastException.
        yads.iw4 context = (yads.iw4) arg;
        context.onRenderedFirstFrame();
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        return bc.a(view, insets);
    }

    @Override
    public void onInitializationCompleted() {
        ah5.a();
    }

    @Override
    public void a(Object arg, yads.my2 event) {
        cj0.a((yads.pe) arg, event);
    }

    @Override
    public boolean a(Object arg) {
        // Tags not listed here (1, 5, 7, 12 to 16, 24, 27, and 28 or more) fall to d51.a. Branches
        // written as (long) ((Long) arg) unbox the value, so a null argument throws
        // NullPointerException there. Tags 19 to 23 and the default pass the boxed Long on and
        // leave null to the callee. Tags 8 and 10 expect a Double, and a Long there throws
        // ClassCastException.
        switch ($tag) {
            case 0: {
                long value = (long) ((java.lang.Long) arg);
                return a92.a(value);
            }
            case 2: {
                long value = (long) ((java.lang.Long) arg);
                return az1.b(value);
            }
            case 3: {
                long value = (long) ((java.lang.Long) arg);
                return az1.c(value);
            }
            case 4: {
                long value = (long) ((java.lang.Long) arg);
                return az1.d(value);
            }
            case 6: {
                long value = (long) ((java.lang.Long) arg);
                return az1.e(value);
            }
            case 8: {
                // The Double cast binds az1.a(double), while tag 9 reaches the long overload of
                // the same name. b02.a for tags 10 and 11 works the same way.
                double value = (double) ((java.lang.Double) arg);
                return az1.a(value);
            }
            case 9: {
                long value = (long) ((java.lang.Long) arg);
                return az1.a(value);
            }
            case 10: {
                double value = (double) ((java.lang.Double) arg);
                return b02.a(value);
            }
            case 11: {
                long value = (long) ((java.lang.Long) arg);
                return b02.a(value);
            }
            case 17: {
                long value = (long) ((java.lang.Long) arg);
                return cc2.a(value);
            }
            case 18: {
                long value = (long) ((java.lang.Long) arg);
                return cd1.a(value);
            }
            case 19: {
                java.lang.Long value = (java.lang.Long) arg;
                return cd1.b(value);
            }
            case 20: {
                java.lang.Long value = (java.lang.Long) arg;
                return cd1.c(value);
            }
            case 21: {
                java.lang.Long value = (java.lang.Long) arg;
                return cd1.d(value);
            }
            case 22: {
                java.lang.Long value = (java.lang.Long) arg;
                return cd1.e(value);
            }
            case 23: {
                java.lang.Long value = (java.lang.Long) arg;
                return cd1.f(value);
            }
            case 25: {
                long value = (long) ((java.lang.Long) arg);
                return cs0.a(value);
            }
            case 26: {
                long value = (long) ((java.lang.Long) arg);
                return cs0.b(value);
            }
            default: {
                java.lang.Long value = (java.lang.Long) arg;
                return d51.a(value);
            }
        }
    }

    @Override
    public boolean a(java.util.List list) {
        // Tag 5 uses az1.a(list), and every other tag, including tags meant for other methods,
        // uses az1.b(list).
        switch ($tag) {
            case 5: {
                return az1.a(list);
            }
            default: {
                return az1.b(list);
            }
        }
    }
}

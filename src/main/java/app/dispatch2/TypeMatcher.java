/*
 * Implements seven callback interfaces in one object, and an integer tag fixed at construction
 * chooses which static helper several methods call. The methods named a are told apart by
 * parameter type: Bundle, Object, String and List each reach a different switch. All of them share
 * the one tag, so an instance built for one interface still answers the others through their
 * defaults. a_6 differs in that it casts its argument before it switches.
 */
package app.dispatch2;

import yads.hs1;
import yads.hx5;
import yads.i93;
import yads.ih2;
import yads.iu1;
import yads.j04;
import yads.j42;
import yads.jq1;
import yads.jx5;
import yads.jz3;
import yads.kc1;
import yads.l12;
import yads.l16;
import yads.l62;
import yads.lb1;

public final class TypeMatcher implements yads.l66, yads.lv5, yads.jv, yads.j93, yads.iw, yads.iz3, yads.st3 {
    public final int $tag;

    public TypeMatcher(int id) {
        $tag = id;
    }

    @Override
    public int a_6(Object arg) {
        // The cast runs before the tag is checked, so a non-vy3 argument throws ClassCastException
        // under every tag. Tag 16 then calls jz3.a, and all other tags call jz3.b.
        yads.vy3 segment = (yads.vy3) arg;
        switch ($tag) {
            case 16: {
                return jz3.a(segment);
            }
            default: {
                return jz3.b(segment);
            }
        }
    }

    @Override
    public yads.kv a(android.os.Bundle bundle) {
        // Tags 4, 11 and 15 go to hx5, j04 and jx5, and every other tag, such as 0 or 16, passes
        // the bundle to l16.a.
        switch ($tag) {
            case 4: {
                return hx5.a(bundle);
            }
            case 11: {
                return j04.a(bundle);
            }
            case 15: {
                return jx5.a(bundle);
            }
            default: {
                return l16.a(bundle);
            }
        }
    }

    @Override
    public boolean a(Object arg) {
        // Unlisted tags (3 to 6, 10, 11, 15 to 17, 22, 25, and 27 or more) use l62.c. Branches
        // that unbox with (long) or (double) throw NullPointerException on a null argument. Tags
        // 7, 8, 9, 12 and 18 to 20 hand on the boxed value and leave null to the callee. Tags 0, 9
        // and 23 need a Double.
        switch ($tag) {
            case 0: {
                double value = (double) ((java.lang.Double) arg);
                return hs1.a(value);
            }
            case 1: {
                long value = (long) ((java.lang.Long) arg);
                return hs1.a(value);
            }
            case 2: {
                long value = (long) ((java.lang.Long) arg);
                return hs1.b(value);
            }
            case 7: {
                java.lang.Long value = (java.lang.Long) arg;
                return ih2.a(value);
            }
            case 8: {
                java.lang.Long value = (java.lang.Long) arg;
                return ih2.b(value);
            }
            case 9: {
                java.lang.Double value = (java.lang.Double) arg;
                return iu1.a(value);
            }
            case 12: {
                java.lang.Long value = (java.lang.Long) arg;
                return j42.a(value);
            }
            case 13: {
                long value = (long) ((java.lang.Long) arg);
                return jq1.a(value);
            }
            case 14: {
                long value = (long) ((java.lang.Long) arg);
                return jq1.b(value);
            }
            case 18: {
                java.lang.Long value = (java.lang.Long) arg;
                return kc1.a(value);
            }
            case 19: {
                java.lang.Long value = (java.lang.Long) arg;
                return kc1.b(value);
            }
            case 20: {
                java.lang.Long value = (java.lang.Long) arg;
                return kc1.c(value);
            }
            case 21: {
                long value = (long) ((java.lang.Long) arg);
                return l12.a(value);
            }
            case 23: {
                // The double cast binds l62.a(double), while tag 24 reaches l62.a(long) and tag 25
                // l62.a(List), three overloads of one name.
                double value = (double) ((java.lang.Double) arg);
                return l62.a(value);
            }
            case 24: {
                long value = (long) ((java.lang.Long) arg);
                return l62.a(value);
            }
            case 26: {
                long value = (long) ((java.lang.Long) arg);
                return l62.b(value);
            }
            default: {
                long value = (long) ((java.lang.Long) arg);
                return l62.c(value);
            }
        }
    }

    @Override
    public boolean a(String arg) {
        // Tag 5 calls i93.b, and every other tag calls i93.a.
        switch ($tag) {
            case 5: {
                return i93.b(arg);
            }
            default: {
                return i93.a(arg);
            }
        }
    }

    @Override
    public boolean a(java.util.List list) {
        switch ($tag) {
            // Tags 25 and 28 use l62.a and l62.b, and all other tags use lb1.a.
            case 25: {
                return l62.a(list);
            }
            case 28: {
                return l62.b(list);
            }
            default: {
                return lb1.a(list);
            }
        }
    }
}

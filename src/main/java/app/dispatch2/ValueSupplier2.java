/*
 * Produces a value from the stored token and vc0 factory, and the tag decides how the token is
 * read.
 */
package app.dispatch2;

import yads.ol0;
import yads.vc0;

public final class ValueSupplier2 implements yads.ut5 {
    public final int $tag;
    public final Object $token;
    public final vc0 $factory;

    public ValueSupplier2(Object token, vc0 factory, int id) {
        $tag = id;
        this.$token = token;
        this.$factory = factory;
    }

    @Override
    public final Object get() {
        // Tags 0 to 2 treat the token as a Class and call the static ol0 methods c, b and a. Any
        // other tag treats it as an ol0 instance and calls its a method. A token of the wrong kind
        // for the tag throws ClassCastException.
        switch ($tag) {
            case 0: {
                Class<?> token = (Class<?>) $token;
                return ol0.c(token, $factory);
            }
            case 1: {
                Class<?> token = (Class<?>) $token;
                return ol0.b(token, $factory);
            }
            case 2: {
                Class<?> token = (Class<?>) $token;
                return ol0.a(token, $factory);
            }
            default: {
                ol0 owner = (ol0) $token;
                return owner.a($factory);
            }
        }
    }
}

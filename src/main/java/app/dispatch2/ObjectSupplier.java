/*
 * Returns co1.b() for tag 0 and co1.a() for any other tag, each time get is called.
 */
package app.dispatch2;

import yads.co1;

public final class ObjectSupplier implements f4.a_2 {
    public final int $tag;

    public ObjectSupplier(int id) {
        $tag = id;
    }

    @Override
    public final Object get() {
        switch ($tag) {
            case 0: {
                return co1.b();
            }
            default: {
                return co1.a();
            }
        }
    }
}

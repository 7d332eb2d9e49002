/*
 * Implements close by calling a static method on the interface itself, with no state of its own.
 */
package app.dispatch2;

import yads.tp0;

public final class NoOpCloser implements tp0 {
    @Override // yads.tp0
    public final void close() {
        tp0.b();
    }
}

/*
 * Reports each received exception by passing it to the static et4.a.
 */
package app.dispatch2;

import yads.et4;

public final class ExceptionHandler implements et4 {

    public ExceptionHandler() {}

    @Override
    public final void b(Exception p0) {
        et4.a(p0);
    }
}

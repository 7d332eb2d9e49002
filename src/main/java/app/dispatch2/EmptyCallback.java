/*
 * Supplies an xc2 instance that declares no fields or methods of its own.
 */
package app.dispatch2;

import yads.xc2;

public final class EmptyCallback implements xc2 {
}

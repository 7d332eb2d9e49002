/*
 * Implements ph2 but declares no fields or methods of its own.
 */
package app.dispatch2;

import yads.ph2;

public final class EmptyMarker implements ph2 {
}

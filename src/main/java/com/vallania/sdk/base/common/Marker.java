/*
 * Declares an interface with no methods, so implementing it adds only the type.
 */
package com.vallania.sdk.base.common;

public interface Marker {
}

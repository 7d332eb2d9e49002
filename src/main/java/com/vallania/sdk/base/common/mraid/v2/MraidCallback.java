/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.vallania.sdk.base.common.mraid.v2;

public interface MraidCallback {
}

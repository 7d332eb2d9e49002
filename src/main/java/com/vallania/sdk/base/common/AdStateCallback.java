/*
 * Receives the final RedirectResult of an AdTask redirect run, possibly null.
 */
package com.vallania.sdk.base.common;

public interface AdStateCallback {
    void onResult(RedirectResult redirectResult);
}

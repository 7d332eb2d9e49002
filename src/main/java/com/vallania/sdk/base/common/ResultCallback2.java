/*
 * Single-method callback through which an AdEvent2 result is delivered.
 */
package com.vallania.sdk.base.common;

public interface ResultCallback2 {
    void onResult(AdEvent2 result);
}

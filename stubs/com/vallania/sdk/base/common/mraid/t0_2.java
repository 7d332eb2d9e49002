// Stand-in for com.vallania.sdk.base.common.mraid.t0_2 (the vallania ad SDK's R8-renamed MRAID helper): turns a string into a result.
package com.vallania.sdk.base.common.mraid;

public interface t0_2 {
    Object b(String value);
}

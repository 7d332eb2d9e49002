// Stand-in for com.vallania.sdk.flow.components.helper.r_2 (the vallania ad SDK's R8-renamed callback): told once when a tracked view has become visible enough.
package com.vallania.sdk.flow.components.helper;

public interface r_2 {
    void a();
}

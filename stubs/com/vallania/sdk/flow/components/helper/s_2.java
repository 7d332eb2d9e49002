// Stand-in for com.vallania.sdk.flow.components.helper.s_2 (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and let the draw go on.
package com.vallania.sdk.flow.components.helper;

public class s_2 {
    public boolean d() {
        return true;
    }
}

// Stand-in for com.bytedance.zmn.g (Pangle SDK, R8-renamed): told whether a batch of events was sent.
package com.bytedance.zmn;

import java.util.ArrayList;

public interface g {
    void c(ArrayList<?> list, boolean succeeded);
}

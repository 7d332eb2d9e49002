// Stand-in for com.applovin.impl.w2_2 (AppLovin SDK, R8-renamed class): only the callback interface the glue classes implement.
package com.applovin.impl;

public class w2_2 {
    public interface a_2 {
        void a(n2 n2, v2 v2);
    }
}

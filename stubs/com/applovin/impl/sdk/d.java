// Stand-in for com.applovin.impl.sdk.d (AppLovin SDK, R8-renamed class): only the types the glue classes implement or cast to.
package com.applovin.impl.sdk;

public class d {
    public interface c {
        void a(com.applovin.impl.sdk.ad.b_2 b_2, String string);
    }

    public interface b_2 {
        void a(a_2 event);
    }

    public static class a_2 {
    }

    public static void b(d cacheManager, java.io.File target, c callback, a_2 response) {
    }
}

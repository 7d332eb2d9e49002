// Stand-in for com.mbridge.msdk.config.component.info.provider.a_2 (Mintegral SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

public class a_2 {
    public static void a(a_2 target, Map map) {
    }
}

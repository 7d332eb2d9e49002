// Stand-in for com.mbridge.msdk.config.component.info.provider.listener.a_2 (Mintegral SDK, R8-renamed interface): the callback interface the glue classes implement, with only the methods they implement.
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

public interface a_2 {
    void a(Map map);
}

// Stand-in for com.applovin.impl.sdk.EventServiceImpl (AppLovin SDK): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String eventName, Map parameters, Map postbacks) {
    }
}

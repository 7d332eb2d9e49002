// Stand-in for com.facebook.appevents.u_2 (Facebook SDK, R8 name of the persisted events): the events kept per app id pair.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public class u_2 {
    public final HashMap<b_2, List<e>> b = new HashMap<>();
}

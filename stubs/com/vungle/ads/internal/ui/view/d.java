// Stand-in for com.vungle.ads.internal.ui.view.d (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.ui.view;

public class d {
    public static void a(d d) {
    }
}

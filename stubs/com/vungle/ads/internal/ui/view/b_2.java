// Stand-in for com.vungle.ads.internal.ui.view.b_2 (Vungle (Liftoff) SDK, R8-renamed interface): the callback interface the glue classes implement, with only the methods they implement.
package com.vungle.ads.internal.ui.view;

public interface b_2 {
    void a(float first, float second);
}

// Stand-in for com.ironsource.Va (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;

public class Va {
    public static void n(Va va, long l) {
    }

    public static void f(Sc target, com.unity3d.mediation.rewarded.LevelPlayReward reward, String text, V0_2.a_2 state) {
    }

    public static void k(Va va, long l, LevelPlayAdError levelPlayAdError) {
    }
}

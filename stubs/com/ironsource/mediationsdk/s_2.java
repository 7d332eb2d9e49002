// Stand-in for com.ironsource.mediationsdk.s_2 (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource.mediationsdk;

import com.unity3d.mediation.LevelPlay;

public class s_2 {
    public static Object b(LevelPlay.AdFormat adFormat, Integer integer, String string) {
        return null;
    }
}

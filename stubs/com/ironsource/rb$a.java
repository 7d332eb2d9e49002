// Stand-in for com.ironsource.rb$a (ironSource LevelPlay SDK, R8-renamed): starts LevelPlay for a request; no ironSource network is reached here, so it does nothing.
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class rb$a {
    public static void b(le initializer, LevelPlayInitRequest request, Context context, e5 config, LevelPlayInitListener listener) {
    }
}

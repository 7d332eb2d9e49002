// Stand-in for com.inmobi.media.G3 (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public final class G3 {
    public static void a(G3 target, ViewGroup container, Uo value) {
    }

    public static void a(G3 target, View view) {
    }
}

// Stand-in for com.inmobi.media.m1 (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class m1 {
    public static void a(m1 target, xi value, String text) {
    }

    public static void a(m1 target, Function0<Unit> onStart, Function1<Boolean, Unit> onResult) {
    }
}

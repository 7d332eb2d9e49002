// Stand-in for com.mbridge.msdk.system.a_2 (Mintegral SDK, R8 name): only the member the glue classes call; it does nothing.
package com.mbridge.msdk.system;

public class a_2 {
    public static void d(a_2 a, boolean z) {
    }
}

// Stand-in for com.ironsource.Ba (ironSource SDK, R8 accessor c): there is no ironSource service here, so the call does nothing.
package com.ironsource;

public class Ba {
    public static void c(Ba target, J2 value, d3_2 state, Long time) {
    }
}

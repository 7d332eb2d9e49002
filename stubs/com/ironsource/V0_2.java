// Stand-in for com.ironsource.V0 (ironSource SDK, R8 name): a type the glue classes only pass along, with its nested type a.
package com.ironsource;

public class V0_2 {
    public static class a_2 {
    }
}

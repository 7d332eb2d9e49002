// Stand-in for com.ironsource.d3_2 (ironSource SDK): a type the glue classes only cast to or pass along.
package com.ironsource;

public class d3_2 {
    public static class c {
    }
}

// Stand-in for com.ironsource.Ea (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource;

public class Ea {
    public static void e(Ea ea, d3_2.c c, long l) {
    }
}

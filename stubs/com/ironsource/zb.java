// Stand-in for com.ironsource.zb (ironSource SDK): a type the glue classes only cast to or pass along.
package com.ironsource;

public class zb {
}

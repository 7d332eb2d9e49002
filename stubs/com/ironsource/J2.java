// Stand-in for com.ironsource.J2 (ironSource SDK, R8 name): a type the glue classes only pass along.
package com.ironsource;

public class J2 {
}

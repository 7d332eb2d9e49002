// Stand-in for com.ironsource.Sc (ironSource SDK, R8 name): a type the glue classes only pass along.
package com.ironsource;

public class Sc {
}

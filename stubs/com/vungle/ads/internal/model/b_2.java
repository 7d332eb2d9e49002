// Stand-in for com.vungle.ads.internal.model.b_2 (Vungle (Liftoff) SDK): a type the glue classes only cast to or pass along.
package com.vungle.ads.internal.model;

public class b_2 {
}

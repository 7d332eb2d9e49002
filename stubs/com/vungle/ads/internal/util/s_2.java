// Stand-in for com.vungle.ads.internal.util.s_2 (Vungle (Liftoff) SDK): a type the glue classes only cast to or pass along.
package com.vungle.ads.internal.util;

public class s_2 {
}

// Stand-in for com.vungle.ads.internal.executor.i (Vungle (Liftoff) SDK): a type the glue classes only cast to or pass along.
package com.vungle.ads.internal.executor;

public class i {
}

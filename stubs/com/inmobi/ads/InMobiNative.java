// Stand-in for com.inmobi.ads.InMobiNative (InMobi SDK): a type the glue classes only cast to or pass along.
package com.inmobi.ads;

public class InMobiNative {
}

// Stand-in for com.inmobi.ads.AdMetaInfo (InMobi SDK): a type the glue classes only cast to or pass along.
package com.inmobi.ads;

public class AdMetaInfo {
}

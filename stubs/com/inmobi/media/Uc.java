// Stand-in for com.inmobi.media.Uc (InMobi SDK): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.AdMetaInfo;

public class Uc {
    public static Object a(Uc uc, pe pe, AdMetaInfo adMetaInfo, InMobiNative inMobiNative) {
        return null;
    }
}

// Stand-in for com.inmobi.media.kh (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import android.content.Context;

public class kh {
    public static void a(Context context, boolean z) {
    }
}

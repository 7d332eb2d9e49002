// Stand-in for com.inmobi.media.Sj (InMobi SDK, R8 name): there is no InMobi service here, so the call does nothing.
package com.inmobi.media;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import kotlin.Pair;

public final class Sj {
    public static void a(Vj target, ImageView view, Pair<BitmapDrawable, BitmapDrawable> images) {
    }
}

// Stand-in for com.inmobi.media.Vj (InMobi SDK, R8 name): a value passed to Sj.a; its click lambda does nothing.
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public final class Vj {
    public static void a(Vj vj, Image image, View view) {
    }
}

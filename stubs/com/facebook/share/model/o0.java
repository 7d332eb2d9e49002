// Stand-in for com.facebook.share.model.o0 (Facebook SDK, R8 name of SharePhoto's builder): c(kind) starts one, e(photo) copies a photo's bitmap and uri.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class o0 {
    Bitmap b;
    Uri c;

    private o0() {
    }

    public static o0 c(int kind) {
        return new o0();
    }

    public o0 e(SharePhoto photo) {
        if (photo != null) {
            b = photo.c;
            c = photo.d;
        }
        return this;
    }
}

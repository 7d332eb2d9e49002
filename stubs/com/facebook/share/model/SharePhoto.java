// Stand-in for com.facebook.share.model.SharePhoto (Facebook SDK): a photo to share, as a bitmap (c) or an image uri (d).
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto {
    public final Bitmap c;
    public final Uri d;

    public SharePhoto(o0 builder) {
        this.c = builder.b;
        this.d = builder.c;
    }
}

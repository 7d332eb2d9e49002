// Stand-in for com.facebook.share.model.SharePhoto (Facebook SDK): a photo to share, as a bitmap or a uri.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class SharePhoto {
    public Bitmap c;
    public Uri d;
}

// Stand-in for com.mbridge.msdk.out.OnImageLoadListener (Mintegral SDK): told when a campaign image loaded or failed.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public interface OnImageLoadListener {
    void loadSuccess(Drawable drawable, int imageType);

    void loadError(String reason);
}

// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils (AppLovin SDK): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.l_2;

public class ImageViewUtils {
    public static void b(String url, l_2 sdk, ImageView imageView, Uri uri) {
    }
}

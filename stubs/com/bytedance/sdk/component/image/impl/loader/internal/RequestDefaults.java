// Stand-in for com.bytedance.sdk.component.image.impl.loader.internal.RequestDefaults (Pangle SDK image component): the default request options the loader falls back to.
package com.bytedance.sdk.component.image.impl.loader.internal;

import android.content.Context;
import android.net.Uri;

import com.bytedance.sdk.component.image.RequestOptions;

import java.io.File;

public final class RequestDefaults {
    private static volatile RequestOptions defaults = new RequestOptions(Uri.EMPTY, 0, 100, 8L << 20, 64L << 20);

    private RequestDefaults() {
    }

    /** Null options keep the built-in defaults. */
    public static void init(Context context, RequestOptions options) {
        if (options != null) {
            defaults = options;
        }
    }

    public static RequestOptions getDefault() {
        return defaults;
    }

    public static RequestOptions fromFile(File file) {
        RequestOptions d = defaults;
        return new RequestOptions(Uri.fromFile(file), d.getMaxSize(), d.getMaxCount(), d.getMemoryCacheSize(), d.getDiskCacheSize());
    }
}

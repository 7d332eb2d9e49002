/*
 * Reads a raw resource as UTF-8 text on first use and caches it in a volatile static, so later
 * calls return the same string without touching resources.
 */
package com.vallania.sdk.base.common.mraid;

import android.content.Context;

import com.vallania.sdk.ResourceIds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The MRAID script the SDK gives its pages (res/raw/mraid.js), read once.
 */
public abstract class MraidJsLoader {
    private static volatile String script;

    public static String loadJs(Context context) {
        String js = script;
        // A cached script is returned even without a context; with neither a cache nor a context,
        // the result is null.
        if (js != null || context == null) {
            return js;
        }
        try (InputStream in = context.getResources().openRawResource(ResourceIds.raw.mraid)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            js = out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A failed read is not cached, so the next call tries again.
            return null;
        }
        // Two first callers may both read the resource; each stores the text it read.
        script = js;
        return js;
    }
}

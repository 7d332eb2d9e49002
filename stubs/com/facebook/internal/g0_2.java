// Stand-in for com.facebook.internal.g0_2 (Facebook SDK): only the members the glue classes call; they do nothing and return empty values.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public class g0_2 {
    public static void T() {
    }

    /** Clears the Facebook cookies of the context. */
    public static void c(android.content.Context context) {
    }

    /** An https URI on the authority and path, with the bundle's values as query parameters. */
    public static Uri a(Bundle parameters, String authority, String path) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value != null) builder.appendQueryParameter(key, value.toString());
        }
        return builder.build();
    }

    public static String n(android.content.Context context) {
        return "";
    }
}

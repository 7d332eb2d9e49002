// Stand-in for an R8-outlined helper class of the ad SDK (com.bumptech.glide.d): writes the width and height fields of a bid request's size.
package com.bumptech.glide;

import com.velvovik.internal.JsonWriter;

public final class d {
    private d() {
    }

    /** Writes "w" and "h" into the object the writer has open. */
    public static void m(JsonWriter writer, int width, int height) {
        writer.key("w").number(width);
        writer.key("h").number(height);
    }
}

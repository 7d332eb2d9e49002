/*
 * Holds MRAID expand width and height and formats them as the object literal passed to
 * mraid.setExpandProperties, with useCustomClose always 'false'.
 */
package com.vallania.sdk.base.common.mraid.v2;

import java.util.Locale;

public final class ExpandProperties {
    public int width;
    public int height;

    @Override
    public final String toString() {
        return String.format(
                Locale.US,
                "{width:%s,height:%s,useCustomClose:'%s'}",
                width,
                height,
                "false"
        );
    }
}

/*
 * All four fields start at 0 and are written directly by MraidBridge.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * The creative's mraid.setResizeProperties, in dp.
 */
public final class ResizeProperties {
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
}

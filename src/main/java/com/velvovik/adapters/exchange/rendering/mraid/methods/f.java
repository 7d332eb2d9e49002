package com.velvovik.adapters.exchange.rendering.mraid.methods;

/**
 * The MRAID methods of a creative an expand reports back to once the expanded view is shown.
 */
public class f {
}

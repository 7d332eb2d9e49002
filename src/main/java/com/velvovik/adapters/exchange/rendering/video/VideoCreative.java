package com.velvovik.adapters.exchange.rendering.video;

/**
 * A video creative.
 */
public class VideoCreative {
}

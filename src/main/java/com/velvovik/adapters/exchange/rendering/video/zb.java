/*
 * Holds one mutable flag, false by default, with no logic of its own.
 */
package com.velvovik.adapters.exchange.rendering.video;

/**
 * A video creative's click handling; g_3 stays true while a click URL is being handled.
 */
public class zb {
    public boolean g_3;
}

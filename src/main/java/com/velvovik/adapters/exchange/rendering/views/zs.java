/*
 * b starts at 1, and a stores any int without checking it.
 */
package com.velvovik.adapters.exchange.rendering.views;

/**
 * A control of a creative with two states that a click switches between: b is the state (1 or 2),
 * a moves it to the given one.
 */
public class zs {
    public int b = 1;

    public void a(int state) {
        b = state;
    }
}

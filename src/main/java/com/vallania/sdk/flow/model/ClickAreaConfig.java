/*
 * Off by default, at 100 percent with an empty position until set.
 */
package com.vallania.sdk.flow.model;

/**
 * Limits clicks to a part of a view: the share (percent) of it at a position (left, right, top,
 * bottom, center).
 */
public class ClickAreaConfig {
    public boolean enabled;
    public int percentage = 100;
    public String position = "";
}

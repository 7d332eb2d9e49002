/*
 * Off by default, with effectiveClick 1: the first touch counts.
 */
package com.vallania.sdk.flow.model;

/**
 * Counts a click only from the n-th touch on (effectiveClick).
 */
public class ClickCountConfig {
    public boolean enabled;
    public int effectiveClick = 1;
}

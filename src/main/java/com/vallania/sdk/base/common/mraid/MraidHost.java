/*
 * A mutable single-field holder; the listener can be replaced or cleared at any time.
 */
package com.vallania.sdk.base.common.mraid;

/**
 * Holds the listener that an MRAID close tap is reported to; null while none is set.
 */
public final class MraidHost {
    public MraidHostListener target;
}

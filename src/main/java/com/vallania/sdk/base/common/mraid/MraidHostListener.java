package com.vallania.sdk.base.common.mraid;

/**
 * The listener side of an MraidHost.
 */
public interface MraidHostListener {
}

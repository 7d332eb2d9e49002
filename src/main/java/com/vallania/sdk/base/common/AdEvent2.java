package com.vallania.sdk.base.common;

/**
 * The outcome of resolving a click URL, as its caller gets it.
 */
public class AdEvent2 {
}

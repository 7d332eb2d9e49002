package com.vallania.sdk.base.common;

/**
 * Gets the banner session restored from a stored ad, or null when none could be.
 */
public interface RecoveryCallback extends ResultCallback {
}

/*
 * An MraidHostListener implementation that keeps only a final reference to the MraidListeners
 * given at construction and defines no methods.
 */
package com.vallania.sdk.base.common.mraid;

import com.vallania.sdk.base.common.mraid.v2.MraidListeners;

/**
 * An MraidHost's listener that passes on to the ad's listeners.
 */
public final class MraidHostListenerImpl implements MraidHostListener {
    public final MraidListeners controller;

    public MraidHostListenerImpl(MraidListeners controller) {
        this.controller = controller;
    }
}

/*
 * Links an MraidWebViewManager to its web views; callers cast the MraidHandler field back to this
 * type to reach the manager.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class MraidViewHandler implements MraidHandler {
    public final MraidWebViewManager manager;

    public MraidViewHandler(MraidWebViewManager manager){
        this.manager=manager;
    }
}

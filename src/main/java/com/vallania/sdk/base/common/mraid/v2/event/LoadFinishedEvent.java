/*
 * Stores both values unchanged under type LOAD_FINISHED; PageFinishedEvent fills them with a URL
 * and a secondary-view flag.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * A page finished loading: data is its URL, flag tells that it was the secondary web view's.
 */
public class LoadFinishedEvent extends MraidEvent {
    public final String data;
    public final boolean flag;

    public LoadFinishedEvent(String data, boolean flag) {
        this.data = data;
        this.flag = flag;
    }

    @Override
    public int getType() {
        return LOAD_FINISHED;
    }
}

/*
 * Wraps one network provider call on an ad response in a Runnable; run maps opcode 0 to handling,
 * 1 to reporting and any other value to tracking, and unlike the database tasks it carries no
 * result callback.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.network.AdResponse;

public final class NetworkTask implements Runnable {
    public final int opcode;
    public final NetworkApiProvider provider;
    public final AdResponse response;

    public NetworkTask(NetworkApiProvider provider, AdResponse response, int opcode) {
        this.opcode = opcode;
        this.provider = provider;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.provider.handleResponse(this.response);
                return;
            case 1:
                this.provider.reportResponse(this.response);
                return;
            default:
                this.provider.trackResponse(this.response);
        }
    }
}

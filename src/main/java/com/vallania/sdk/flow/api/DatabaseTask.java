/*
 * Wraps one campaign database call on an ad response in a Runnable, with provider, response,
 * callback and opcode fixed at construction; run uses the opcode to pick insert, delete or update.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.network.AdResponse;

public final class DatabaseTask implements Runnable {
    public final int opcode;
    public final DatabaseApiProvider provider;
    public final AdResponse response;
    public final ApiResultCallback callback;

    public DatabaseTask(DatabaseApiProvider provider, AdResponse response, ApiResultCallback callback, int opcode) {
        this.opcode = opcode;
        this.provider = provider;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.provider.insertCampaignSync(this.response, this.callback);
                return;
            case 1:
                this.provider.deleteCampaignSync(this.response, this.callback);
                return;
            // Any opcode besides 0 and 1, for example 2 or -1, runs the update.
            default:
                this.provider.updateCampaign(this.response, this.callback);
        }
    }
}

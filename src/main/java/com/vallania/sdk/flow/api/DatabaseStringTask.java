/*
 * Wraps one campaign database call for a unit id in a Runnable. Provider, key, callback and opcode
 * are fixed at construction, so the call can run later on whichever thread executes it.
 */
package com.vallania.sdk.flow.api;

public final class DatabaseStringTask implements Runnable {
    public final int opcode;
    public final DatabaseApiProvider provider;
    public final String key;
    public final ApiResultCallback callback;

    public DatabaseStringTask(DatabaseApiProvider provider, String key, ApiResultCallback callback, int opcode) {
        this.opcode = opcode;
        this.provider = provider;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.provider.deleteCampaignByUnitIdAsync(this.key, this.callback);
                return;
            // Every opcode other than 0 lands here, not only 1.
            default:
                this.provider.removeCampaignsByUnitIdSync(this.key, this.callback);
        }
    }
}

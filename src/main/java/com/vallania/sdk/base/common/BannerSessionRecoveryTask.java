/*
 * A Runnable that captures a recovery manager, a unit id and a callback. On run() it builds an
 * AdRecoveryTask from them and runs it on the same thread, so no work starts before run() is
 * called.
 */
package com.vallania.sdk.base.common;

/**
 * Recovers a banner session from the stored ads of a unit, on the recovery thread.
 */
public final class BannerSessionRecoveryTask implements Runnable {
    public final AdQueueRecoveryManager manager;
    public final String unitId;
    public final RecoveryCallback callback;

    public BannerSessionRecoveryTask(AdQueueRecoveryManager manager, String unitId, RecoveryCallback callback) {
        this.manager = manager;
        this.unitId = unitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AdRecoveryTask(manager, unitId, callback).run();
    }
}

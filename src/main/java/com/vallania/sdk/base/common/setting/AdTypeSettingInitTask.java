/*
 * Runnable that calls the manager's init once per run; nothing thrown there is caught here.
 */
package com.vallania.sdk.base.common.setting;

/**
 * Initializes the ad type settings off the caller's thread.
 */
public final class AdTypeSettingInitTask implements Runnable {
    public final AdTypeSettingManager manager;

    public AdTypeSettingInitTask(AdTypeSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.init();
    }
}

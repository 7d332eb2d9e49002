/*
 * Rebuilds a manager's in-memory settings from storage. The unit id list kept in a pref is read as
 * a JSON array. Each id's stored setting is put into the manager's map, and the id is marked as
 * updated. Errors are logged, not thrown, so a bad pref leaves the manager with whatever loaded
 * before the failure.
 */
package com.vallania.sdk.base.common.setting;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.prefs.PrefKeys;

import org.json.JSONArray;

/**
 * Loads the ad unit settings stored by earlier fetches (the keys listed in the unit ids pref).
 */
public final class AdUnitSettingInitTask implements Runnable {
    /**
     * Only written to by run, through its map and its updated id set.
     */
    public final AdUnitSettingManager manager;

    public AdUnitSettingInitTask(AdUnitSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            // A null or malformed pref makes this throw, and nothing is loaded.
            JSONArray keys = new JSONArray(PrefKeys.UNIT_IDS.getValue());
            for (int i = 0; i < keys.length(); i++) {
                // A non-string entry is used in its text form.
                String key = keys.optString(i);
                // The map entry is written before the id is marked as updated.
                manager.adUnitSettingMap.put(key, AdUnitSettingManager.loadAdTypeSettingFromSp(key));
                manager.updatedUnitIds.add(key);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdUnitSetting init failed", e);
        }
    }
}

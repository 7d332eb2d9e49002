/*
 * Keeps per-ad-type, per-unit settings in memory under keys built as the lowercased enum name, an
 * underscore and the unit id, so INTERSTITIAL with unit "123" becomes "interstitial_123".
 * checkUpdate and getAdUnitSetting put a default setting in the map when a key is missing.
 * checkUpdate then queues a network request when the stored update time plus the expiry from
 * AdSettings2 has passed, unless the device flag in AppSettingHolder.instance is set. fetchingMap
 * stops a second request for a key while one is in flight. onFetchFinished stamps the result,
 * stores it in memory and in preferences as JSON, and adds its key to a persisted list.
 */
package com.vallania.sdk.base.common.setting;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.prefs.Pref;
import com.vallania.sdk.base.common.prefs.PrefKeys;
import com.vallania.sdk.base.common.prefs.PrefWriter;
import com.vallania.sdk.base.common.setting.model.AdSettingsModel;
import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.network.AdUnitSettingRequest;
import com.vallania.sdk.base.network.Networking;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public final class AdUnitSettingManager {
    /**
     * Maps each key to its AdTypeSetting; entries are added on demand and replaced in
     * onFetchFinished, and nothing in this class removes them.
     */
    public final ConcurrentHashMap adUnitSettingMap = new ConcurrentHashMap();
    /**
     * Maps each key to a Boolean in-flight flag: checkUpdate sets it to true before queueing and
     * onFetchFinished sets it to false; a missing entry counts as not fetching.
     */
    public final ConcurrentHashMap fetchingMap = new ConcurrentHashMap();
    /**
     * Every key that has finished a fetch in this process; the whole set is written out again on
     * each update.
     */
    public final CopyOnWriteArraySet updatedUnitIds = new CopyOnWriteArraySet();

    public void checkUpdate(AdType2 adType, String unitId) {
        String key = adType.name().toLowerCase() + "_" + unitId;
        // If not contain in memory map, create default AdUnitSetting
        if (!TextUtils.isEmpty(key) && !this.adUnitSettingMap.containsKey(key)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdUnitSetting] no AdUnitSetting in map, will check sp, " + key);
            // Seeding the map first means the expiry check below finds a setting for this key.
            this.adUnitSettingMap.put(key, new AdTypeSetting(adType.getType()));
        }
        // This check runs after seeding, so a flagged device still gets a default entry but never
        // fetches.
        if (AppSettingHolder.instance.isBlackDevice()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , is black device, return");
            return;
        }

        // 如果配置过期了，就重新请求配置
        long leftTime;
        {
            AdTypeSetting adTypeSetting = (AdTypeSetting) this.adUnitSettingMap.get(key);
            long expireTime = 0;
            if (adTypeSetting != null) {
                AdSettingsModel adSettingsModel = AdSettings2.getInstance().getSettingsModel(adType);
                long updateTime = adTypeSetting.getUpdateTime();
                // The expiry from AdSettings2 is in seconds and is scaled to milliseconds, e.g.
                // 3600 s with updateTime T gives T + 3,600,000. With no entry, expireTime stays 0,
                // leftTime is negative and a fetch starts.
                expireTime = (adSettingsModel.getExpireTime(adType) * 1000) + updateTime;
            }
            leftTime = expireTime - System.currentTimeMillis();
        }

        if (leftTime <= 0) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , and AdUnitSetting is expired, leftTime = " + leftTime);

            // A null or false flag means no request is outstanding for this key.
            Boolean isFetching = (Boolean) fetchingMap.get(key);
            if (isFetching != null && isFetching) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , but is fetching, return");
                return;
            }
            // do fetch
            fetchingMap.put(key, true);
            Context applicationContext = AppContextHolder.getInstance().getContext();
            RequestParams params = new RequestParams(CommonConstants.getAdUnitSetting());
            // Integer.valueOf throws NumberFormatException for a non-numeric unit id, and nothing
            // here catches it, so the caller receives it.
            params.addBody("pid", Integer.valueOf(unitId));
            params.addBody("ad_load_type", Integer.valueOf(adType.getType()));
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl, start fetching");
            AdUnitSettingRequest request = new AdUnitSettingRequest(applicationContext, params, new AdUnitSettingListener(this, key));
            Networking.getSettingRequestQueue().add(request);
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " AdUnitSetting checkUpdateImpl , but not expired, return");
        }

    }

    /**
     * Falls back to INTERSTITIAL for a null type. An empty unit id, or any exception, yields a
     * fresh default that is not stored. Otherwise the caller gets the shared instance from the
     * map, so changes to it are seen by later callers.
     */
    public AdTypeSetting getAdUnitSetting(AdType2 adType, String unitId) {
        if (adType == null) {
            adType = AdType2.INTERSTITIAL;
        }
        try {
            if (TextUtils.isEmpty(unitId)) {
                return new AdTypeSetting(adType.getType());
            }
            String key = adType.name().toLowerCase() + "_" + unitId;
            // If not contain in memory map, create default AdUnitSetting
            if (!TextUtils.isEmpty(key) && !adUnitSettingMap.containsKey(key)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdUnitSetting] no AdUnitSetting in map, will check sp, " + key);
                adUnitSettingMap.put(key, new AdTypeSetting(adType.getType()));
            }
            AdTypeSetting adTypeSetting = (AdTypeSetting) adUnitSettingMap.get(key);
            return adTypeSetting == null ? new AdTypeSetting(adType.getType()) : adTypeSetting;
        } catch (Exception e) {
            return new AdTypeSetting(adType.getType());
        }
    }

    /**
     * Reads the JSON stored under the prefix plus key and parses it with type -1. A missing pref,
     * an empty key or a parse failure gives new AdTypeSetting(0), so the result is never null.
     */
    public static AdTypeSetting loadAdTypeSettingFromSp(String key) {
        AdTypeSetting result = null;
        try {
            if (!TextUtils.isEmpty(key)) {
                Pref<String> pref = (Pref<String>) PrefKeys.getPref(PrefKeys.AD_TYPE_SETTING_PREFIX + key);
                if (pref != null) {
                    result = AdTypeSetting.fromJsonString(-1, pref.getValue());
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AdUnitSetting] getAdTypeSettingFromSp Failed: ", e));
        }
        if (result == null) {
            result = new AdTypeSetting(0);
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, key + " getAdTypeSettingFromSp, settingResponse = " + result);
        return result;
    }

    public static void saveAdTypeSettingToSp(String key, AdTypeSetting adTypeSetting) {
        try {
            if (!TextUtils.isEmpty(key)) {
                Pref<String> pref = (Pref<String>) PrefKeys.getPref(PrefKeys.AD_TYPE_SETTING_PREFIX + key);
                // Creates the pref with an empty default when PrefKeys has none registered for
                // this key, so the first save still has a target.
                if (pref == null) {
                    pref = new Pref<String>(PrefKeys.AD_TYPE_SETTING_PREFIX + key, "");
                }
                PrefWriter.write(pref, AdTypeSetting.toJsonString(adTypeSetting));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AdUnitSetting] updateAdTypeSettingToSp Failed: ", e));
        }
    }

    /**
     * A null result falls back to the current in-memory entry, so a failed fetch still refreshes
     * the update time and the next fetch waits a full expiry period.
     */
    public void onFetchFinished(String key, AdTypeSetting adTypeSetting) {
        try {
            // Cleared before anything that can throw, so a later failure does not stop the next
            // checkUpdate from fetching.
            fetchingMap.put(key, false);
            if (adTypeSetting == null) {
                adTypeSetting = (AdTypeSetting) adUnitSettingMap.get(key);
            }
            if (adTypeSetting != null) {
                adTypeSetting.setUpdateTime(System.currentTimeMillis());
                adUnitSettingMap.put(key, adTypeSetting);
                saveAdTypeSettingToSp(key, adTypeSetting);

                updateUnitIds(key);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AdUnitSetting] onFetchFinished Failed: ", e));
        }

    }

    /**
     * Receives the full type_unit key, not a bare unit id, and writes the whole set as a JSON
     * array such as ["interstitial_123","banner_9"].
     */
    private void updateUnitIds(String unitIdType) {
        try {
            Pref<String> unitIdsPref = PrefKeys.UNIT_IDS;
            if (unitIdsPref != null) {
                updatedUnitIds.add(unitIdType);
                PrefWriter.write(unitIdsPref, new JSONArray(updatedUnitIds).toString());
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [AdUnitSetting] updateUnitIds Failed: ", e));
        }

    }

}

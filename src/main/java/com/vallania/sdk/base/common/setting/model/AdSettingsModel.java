/*
 * Per-format expiry table, with one fallback for formats the server left out.
 */
package com.vallania.sdk.base.common.setting.model;

import com.vallania.sdk.base.common.AdType2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * How long the fetched settings of each ad format stay valid, in seconds (an hour unless the
 * server says otherwise).
 */
public class AdSettingsModel {
    public static final long DEFAULT_EXPIRE_SECONDS = 3600L;

    /**
     * Keyed by ad format; values are in seconds.
     */
    public final ConcurrentHashMap<AdType2, Long> expireSeconds = new ConcurrentHashMap<>();

    public long getExpireTime(AdType2 adType) {
        // ConcurrentHashMap rejects null keys, so a null ad type is turned into a miss here
        // instead of reaching get. Example: no entry for a type gives 3600, and an entry of 600
        // gives 600.
        Long seconds = adType == null ? null : expireSeconds.get(adType);
        return seconds == null ? DEFAULT_EXPIRE_SECONDS : seconds;
    }
}

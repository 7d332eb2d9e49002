/*
 * Numbers the formats 0 to 6 and derives from each number an array index and a mask bit, plus a
 * display name and a settings-key name. The three banner formats share the key name "banner", so
 * they read the same unit settings keys, and all three count as banner views.
 */
package com.velvovik.sdk;

import androidx.annotation.NonNull;

/**
 * The formats the SDK loads. value is the format's number, used as an index and as the bit of
 * the format in masks (1 shl value).
 */
public enum AdFormat {
    /**
     * Values follow declaration order, so each value equals ordinal().
     */
    BANNER(0, "Banner", "banner"),
    INTERSTITIAL(1, "Interstitial", "inter"),
    REWARDED(2, "Rewarded", "reward"),
    APP_OPEN(3, "AppOpen", "appopen"),
    NATIVE(4, "Native", "native"),
    MEDIUM_RECTANGLE(5, "MediumRectangle", "banner"),
    INLINE_BANNER(6, "InlineBanner", "banner");

    private final int value;
    @NonNull
    private final String displayName;
    @NonNull
    private final String keyName;

    AdFormat(int value, @NonNull String displayName, @NonNull String keyName) {
        this.value = value;
        this.displayName = displayName;
        this.keyName = keyName;
    }

    public int getValue() {
        return value;
    }

    public int getId() {
        return value;
    }

    /** Index of the format in per-format arrays (7 slots). */
    public int getIndex() {
        return value;
    }

    public int getConfigIndex() {
        return value;
    }

    public int getFlagBit() {
        // Returns the shift amount that getFlag uses, not the bit itself.
        return value;
    }

    /** The bit of the format in a formats mask. */
    public int getFlag() {
        // Shifts 1 left by the value: REWARDED (2) gives 4 and NATIVE (4) gives 16, so a mask
        // holding both is 20.
        return 1 << value;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public String getLabel() {
        return displayName;
    }

    @NonNull
    public String getTag() {
        return displayName;
    }

    /** The prefix of the format's keys in a unit's settings, e.g. "banner_id". */
    @NonNull
    public String getKeyName() {
        return keyName;
    }

    @NonNull
    public String keyPrefix() {
        return keyName;
    }

    public boolean isBanner() {
        // All three banner-sized formats count, not only BANNER.
        return this == BANNER || this == MEDIUM_RECTANGLE || this == INLINE_BANNER;
    }

    /** A format shown in a view the app places: the banner formats. */
    public boolean isAdView() {
        return isBanner();
    }

    public boolean isNative() {
        return this == NATIVE;
    }
}

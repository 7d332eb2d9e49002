/*
 * Maps ad formats between numeric types, server names and enum constants. Every lookup falls back
 * to INTERSTITIAL rather than null, so callers always get a constant. fromCode and convert are
 * plain aliases of fromValue. fromType treats its string as a number first and matches names only
 * when that parse fails.
 */
package com.vallania.sdk.base.common;

/**
 * Ad formats with their type numbers (CommonConstants) and server names.
 */
public enum AdType2 {
    BANNER(CommonConstants.BANNER, "banner"),
    INTERSTITIAL(CommonConstants.INTERSTITIAL, "interstitial"),
    REWARDED_VIDEO(CommonConstants.REWARDED, "rewarded"),
    NATIVE(CommonConstants.NATIVE, "native"),
    INTERACT(CommonConstants.INTERACT, "interact"),
    SPLASH(CommonConstants.SPLASH, "splash");

    public final int type;
    public final String typeName;

    AdType2(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    /** The format of a type number; unknown numbers give INTERSTITIAL. */
    public static AdType2 fromValue(int type) {
        for (AdType2 adType : values()) {
            if (adType.type == type) return adType;
        }
        return INTERSTITIAL;
    }

    public static AdType2 fromCode(int type) {
        return fromValue(type);
    }

    public static AdType2 convert(int type) {
        return fromValue(type);
    }

    /** The format of a server ad type: a number or a name; unknown gives INTERSTITIAL. */
    public static AdType2 fromType(String adType) {
        if (adType == null) return INTERSTITIAL;
        try {
            // Trimming affects only the number parse: a padded number still parses, but the names
            // below are compared untrimmed.
            return fromValue(Integer.parseInt(adType.trim()));
        } catch (NumberFormatException e) {
            for (AdType2 type : values()) {
                // Either name form matches, with case ignored: "rewarded" (typeName) and
                // "Rewarded_Video" (enum name) both give REWARDED_VIDEO.
                if (type.typeName.equalsIgnoreCase(adType) || type.name().equalsIgnoreCase(adType)) return type;
            }
            return INTERSTITIAL;
        }
    }
}

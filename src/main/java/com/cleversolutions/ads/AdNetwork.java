/*
 * Names and ids map both ways through one fixed array, filled once in the static initializer.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;

/**
 * The ad networks the mediation knows, by adapter id. Ids without a network give "Custom".
 */
public final class AdNetwork {
    /** The id given to a network this table does not know. */
    public static final int CUSTOM = 32;

    /**
     * The array has 34 slots, indexes 0 to 33. Unnamed slots stay null, among them 32, the CUSTOM
     * id.
     */
    private static final String[] NAMES = new String[34];

    static {
        NAMES[0] = "AdMob";
        NAMES[1] = "Vungle";
        NAMES[3] = "Chartboost";
        NAMES[4] = "UnityAds";
        NAMES[5] = "AppLovin";
        NAMES[7] = "StartApp";
        NAMES[9] = "Facebook";
        NAMES[10] = "InMobi";
        NAMES[11] = "DTExchange";
        NAMES[12] = "MyTarget";
        NAMES[14] = "IronSource";
        NAMES[15] = "Yandex";
        NAMES[16] = "HyprMX";
        NAMES[18] = "Smaato";
        NAMES[19] = "Bigo";
        NAMES[20] = "Ogury";
        NAMES[23] = "Mintegral";
        NAMES[24] = "Pangle";
        NAMES[25] = "YsoNetwork";
        NAMES[29] = "Verve";
        NAMES[30] = "DSPExchange";
        NAMES[33] = "CAS";
    }

    private AdNetwork() {
    }

    /** The display name of the adapter id, or "Custom" for an unknown id. */
    @NonNull
    public static String getDisplayName(int adapterId) {
        // Ids out of range and empty slots both give null, so getDisplayName(-1),
        // getDisplayName(2) and getDisplayName(32) all return "Custom".
        String name = adapterId >= 0 && adapterId < NAMES.length ? NAMES[adapterId] : null;
        return name != null ? name : "Custom";
    }

    /** The adapter id of a network name (case ignored), or CUSTOM for an unknown name. */
    public static int getAdapterId(@NonNull String network) {
        for (int i = 0; i < NAMES.length; i++) {
            // equalsIgnoreCase(null) is false, so empty slots never match. "custom" matches no
            // slot and therefore gives 32.
            if (network.equalsIgnoreCase(NAMES[i])) return i;
        }
        return CUSTOM;
    }
}

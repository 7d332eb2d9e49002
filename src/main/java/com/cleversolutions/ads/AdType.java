/*
 * Enumerates the ad kinds. Each flag is a distinct power of two, so types combine by OR, and None
 * has flag 0, which adds nothing to a mask.
 */
package com.cleversolutions.ads;

/**
 * The kinds of ad the manager serves; each has one bit in the enabled-types mask.
 */
public enum AdType {
    Banner(1),
    Interstitial(2),
    Rewarded(4),
    AppOpen(8),
    Native(16),
    None(0);

    private final int flag;

    AdType(int flag) {
        this.flag = flag;
    }

    /** The bit of this type in an enabled-types mask. */
    public int toFlag() {
        return flag;
    }
}

/*
 * An immutable pair of ad unit id and format number; getUnitId and getAdUnitId both return the
 * same id.
 */
package com.vallania.sdk.mobileads.adflow;

/**
 * The ad unit a flow loads for: its id and format number (CommonConstants).
 */
public class AdUnit {
    public final String unitId;
    public final int adType;

    public AdUnit(String unitId, int adType) {
        this.unitId = unitId;
        this.adType = adType;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getAdUnitId() {
        return unitId;
    }
}

/*
 * A fresh instance allows orientation changes and forces none (3); toString then prints
 * {allowOrientationChange:true,forceOrientation:3}.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * The creative's mraid.setOrientationProperties: forceOrientation 1 portrait, 2 landscape, 3 none.
 */
public final class OrientationProperties {
    public boolean allowOrientationChange = true;
    public int forceOrientation = 3;

    @Override
    public String toString() {
        return "{allowOrientationChange:" + allowOrientationChange + ",forceOrientation:" + forceOrientation + "}";
    }
}

/*
 * A mutable pair of touch points, written and read by the ad's touch and click code.
 */
package com.talmevex.adsdk.base.common;

import android.graphics.Point;

/**
 * Where the last touch on an ad went down and up, in view pixels; null until seen.
 */
public class TouchInfo {
    public Point downPoint;
    public Point upPoint;
}

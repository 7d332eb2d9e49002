// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): when an impression counts.
package com.iab.omid.library.zmaticoo.adsession;

/**
 * OMSDK's ImpressionType has more values, such as VIEWABLE and ONE_PIXEL.
 */
public enum ImpressionType { LOADED, BEGIN_TO_RENDER }

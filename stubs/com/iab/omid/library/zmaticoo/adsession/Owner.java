// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): who reports an event (the native app side).
package com.iab.omid.library.zmaticoo.adsession;

/**
 * OMSDK's Owner also has JAVASCRIPT and NONE.
 */
public enum Owner { NATIVE }

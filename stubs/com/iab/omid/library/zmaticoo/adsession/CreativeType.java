// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): the kind of creative measured.
package com.iab.omid.library.zmaticoo.adsession;

/**
 * OMSDK's CreativeType also has HTML_DISPLAY, DEFINED_BY_JAVASCRIPT and AUDIO.
 */
public enum CreativeType { VIDEO, NATIVE_DISPLAY }

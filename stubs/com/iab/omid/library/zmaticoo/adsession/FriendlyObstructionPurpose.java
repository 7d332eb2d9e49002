// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): why a view over the ad is not an obstruction.
package com.iab.omid.library.zmaticoo.adsession;

public enum FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

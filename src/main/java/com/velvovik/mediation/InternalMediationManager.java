package com.velvovik.mediation;

import com.cleversolutions.ads.MediationManager;

/**
 * A MediationManager that the SDK hands out itself in place of a working one.
 */
public interface InternalMediationManager extends MediationManager {
}

/*
 * A read-only view of consent. The Boolean? values keep unknown (null) apart from a refusal
 * (false), while the applicability flags and isConsentGiven always give an answer.
 */
package com.velvovik.mediation

/**
 * What the user allowed, as the networks read it: null when unknown. GDPR and CCPA say whether
 * the laws apply to the user.
 */
interface ConsentProvider {
    val consent: Boolean?

    val ccpaConsent: Boolean?

    val isGdprApplicable: Boolean

    val isCcpaApplicable: Boolean

    val childConsent: Boolean?

    val isConsentGiven: Boolean
}

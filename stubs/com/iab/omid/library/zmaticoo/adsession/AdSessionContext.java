// Stand-in for the IAB Open Measurement SDK (OMSDK, repackaged for the ad SDK): the partner, service script and verification scripts of a native session.
package com.iab.omid.library.zmaticoo.adsession;

import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final String omidJs;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, String omidJs, List<VerificationScriptResource> resources, String contentUrl,
                             String customReferenceData) {
        this.partner = partner;
        this.omidJs = omidJs;
        this.verificationScriptResources = resources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJs,
                                                                List<VerificationScriptResource> resources, String contentUrl,
                                                                String customReferenceData) {
        // Nothing is checked, while the real factory rejects a null partner, script or resource
        // list.
        return new AdSessionContext(partner, omidJs, resources, contentUrl, customReferenceData);
    }
}

/*
 * Static-only helper; the private constructor prevents instances.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.network.AdResponse;

/**
 * The mini end card policy of an ad unit, from its settings (none without settings).
 */
public final class EndCardPolicyResolver {
    private EndCardPolicyResolver() {
    }

    public static EndCardPolicy resolve(AdTypeSetting setting, AdResponse adResponse) {
        // A null setting gives mode 0; otherwise the setting's miniEndCardMode is used as it
        // stands.
        return new EndCardPolicy(setting == null ? 0 : setting.miniEndCardMode);
    }
}

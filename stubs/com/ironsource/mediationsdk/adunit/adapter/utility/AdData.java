// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdData (ironSource SDK): holds a custom adapter's configuration and ad unit data.
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData {
    private final Map<String, Object> configuration;
    private final Map<String, Object> adUnitData;

    public AdData(Map<String, Object> configuration, Map<String, Object> adUnitData) {
        this.configuration = configuration;
        this.adUnitData = adUnitData;
    }

    public Map<String, Object> getAdUnitData() {
        return adUnitData;
    }

    /** The configuration value of the key as text, or null. */
    public String getString(String key) {
        Object value = configuration == null ? null : configuration.get(key);
        return value == null ? null : value.toString();
    }
}

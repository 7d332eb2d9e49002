/*
 * Binds the generic response to the keyed group class, so its groups list holds groups whose
 * fallback creative can be found through creativeFor.
 */
package com.talmevex.adsdk.inner.server.response.model;

import com.talmevex.adsdk.inner.data.model.ad.AdResponse;

import java.util.List;

/**
 * A response as the server sent it: groups with their keys.
 */
public class AdResponse2 extends AdResponse<AdGroup> {
    public AdResponse2(List<AdGroup> groups) {
        super(groups);
    }
}

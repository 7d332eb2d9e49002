package com.talmevex.adsdk.inner.data.model.ad;

import java.util.List;

/**
 * A served response: its creative groups, best first.
 */
public class AdResponse {
    public final List<AdGroup> groups;

    public AdResponse(List<AdGroup> groups) {
        this.groups = groups;
    }
}

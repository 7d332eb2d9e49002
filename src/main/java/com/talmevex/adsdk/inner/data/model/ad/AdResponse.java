/*
 * Generic holder of a response's groups, typed so that subclasses can narrow the group class.
 */
package com.talmevex.adsdk.inner.data.model.ad;

import java.util.List;

/**
 * A served response: its creative groups, best first.
 */
public class AdResponse<G extends AdGroup> {
    public final List<G> groups;

    public AdResponse(List<G> groups) {
        this.groups = groups;
    }
}

/*
 * The ad tag slot starts null and is assigned after construction, so check it before following the
 * redirect.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import androidx.annotation.Nullable;

/**
 * The Wrapper node of a VAST ad; linearNode is its VASTAdTagURI, the URL of the next document.
 */
public class VastWrapperNode {
    @Nullable
    public VastLinearNode linearNode;
}

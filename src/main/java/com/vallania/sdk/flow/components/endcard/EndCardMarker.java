package com.vallania.sdk.flow.components.endcard;

/**
 * 标记接口
 */
public interface EndCardMarker {
}

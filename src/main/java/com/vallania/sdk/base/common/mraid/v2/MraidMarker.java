package com.vallania.sdk.base.common.mraid.v2;

/**
 * mraid 开放接口
 */
public interface MraidMarker {
}

package com.maticoo.sdk.core;

import com.vallania.sdk.base.common.SDKInitCallback;

/** Told whether the Maticoo SDK started: the SDK's own init callback. */
public interface InitCallback extends SDKInitCallback {
}

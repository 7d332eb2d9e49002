package com.vallania.sdk.base.common;

/**
 * 结果回调接口
 */
public interface ResultCallback {

    /**
     * 回调结果
     * @param result 结果对象
     */
    void onResult(Object result);
}

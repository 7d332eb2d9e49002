// Stand-in for com.yandex.mobile.ads.common.ImpressionData (Yandex Mobile Ads SDK): an impression's data as the SDK's raw JSON.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }
}

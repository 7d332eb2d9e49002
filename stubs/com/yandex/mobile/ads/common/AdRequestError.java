// Stand-in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads SDK): why a load failed (code 4: no fill) and its description.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public static final int NO_FILL = 4;

    private final int code;
    private final String description;

    public AdRequestError() {
        this(0, "");
    }

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}

// Stand-in for com.yandex.mobile.ads.nativeads (Yandex Mobile Ads SDK): a type the glue classes only cast to or pass along.
package com.yandex.mobile.ads;

public class nativeads {
    public static class j {
    }
}

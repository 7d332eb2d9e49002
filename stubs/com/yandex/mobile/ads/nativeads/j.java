// Stand-in for com.yandex.mobile.ads.nativeads.j (Yandex Mobile Ads SDK, R8 name): a type the glue classes only cast to or pass along.
package com.yandex.mobile.ads.nativeads;

public class j {
}

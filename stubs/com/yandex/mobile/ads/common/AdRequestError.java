// Stand-in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads SDK): a type the glue classes only cast to or pass along.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}

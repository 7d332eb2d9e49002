// Stand-in for com.yandex.mobile.ads.video.playback.model.VideoAd (Yandex Mobile Ads SDK): a type the glue classes only cast to or pass along.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
}

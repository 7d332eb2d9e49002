// Stand-in for com.vungle.ads.internal.downloader.b_2 (Vungle SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package com.vungle.ads.internal.downloader;

public class b_2 {

}

// Stand-in for com.vungle.ads.internal.downloader.k (Vungle SDK, R8-renamed class): a type the glue classes only cast to or pass along.
package com.vungle.ads.internal.downloader;

public class k {

}

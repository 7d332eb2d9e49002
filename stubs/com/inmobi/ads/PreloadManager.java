// Stand-in for the preload manager of com.inmobi.ads ads (InMobi SDK): preload fetches an ad's price, load then finishes the preloaded ad.
package com.inmobi.ads;

public interface PreloadManager {
    void preload();

    void load();
}

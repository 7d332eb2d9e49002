/*
 * Maps URLs to files in a cache folder that is created on first need. getCacheFile runs init when
 * no folder is set yet, and init sets the shared folder only once an app context exists. Each file
 * is named by the MD5 of its URL, so equal URLs always share one file.
 */
package com.vallania.sdk.base.common.download;

import android.content.Context;

import com.vallania.sdk.base.common.AppContextHolder;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Where downloaded creatives are kept: one file per URL, named by the URL's MD5, in the app's
 * cache folder.
 */
public abstract class FileCache {
    public static volatile File cacheDir;

    /**
     * With no context yet, cacheDir stays null and the next getCacheFile call tries again.
     */
    public static void init() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return;
        File dir = new File(context.getCacheDir(), "vallania_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    public static File getCacheFile(String url) {
        if (cacheDir == null) init();
        // Returns null when there is still no folder or the URL is null; callers must handle that.
        if (cacheDir == null || url == null) return null;
        return new File(cacheDir, md5(url));
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // that starts with zero bytes still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If MD5 or UTF-8 cannot be used, the name is the hex of the 32-bit String hash, which
            // is at most 8 characters.
            return Integer.toHexString(text.hashCode());
        }
    }
}

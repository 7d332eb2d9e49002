/*
 * Two helpers around ad loading. resolveValue turns a flow config value into the context value or
 * number it names. isDownloadReady decides from an ad's creative URLs, through isCached, whether
 * its files are present.
 */
package com.vallania.sdk.base.common.util;

import android.text.TextUtils;

import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

import java.io.File;

/**
 * Values of a flow config that may name a context value: "${key}" stands for the context's value
 * under key; a numeric string stands for its number.
 */
public abstract class AdDownloadUtil {
    public static Object resolveValue(Object value, FlowContext context) {
        // Non-string values, null included, pass through untouched.
        if (!(value instanceof String)) return value;
        String text = ((String) value).trim();
        // The text is trimmed first, so " ${ad} " also looks up ad; the key is everything between
        // the braces.
        if (text.startsWith("${") && text.endsWith("}")) {
            return context == null ? null : context.get(text.substring(2, text.length() - 1));
        }
        // Long is tried before Double, so "42" becomes the Long 42, while "4.5" and "1e3" become
        // the Doubles 4.5 and 1000.0.
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e2) {
                // Returns the original untrimmed string, not the trimmed copy.
                return value;
            }
        }
    }

    /**
     * Whether the ad's video (its media file) is on the device; an ad without a video is ready.
     * needRenderReady also asks for its template page to be downloaded when it has one.
     */
    public static boolean isDownloadReady(AdResponse adResponse, boolean needRenderReady) {
        if (adResponse == null) return false;
        // A missing media URL counts as cached, so an ad without video passes this check.
        if (!isCached(adResponse.getMediaFile())) return false;
        return !needRenderReady || isCached(adResponse.getTemplateUrl());
    }

    public static boolean isCached(String url) {
        // An empty URL means there is nothing to fetch, so it counts as present.
        if (TextUtils.isEmpty(url)) return true;
        // The in-memory URL map is checked before the disk is touched.
        if (AdUtilCache.cache.containsKey(url)) return true;
        File file = FileCache.getCacheFile(url);
        // A zero-length file counts as not cached.
        return file != null && file.exists() && file.length() > 0;
    }
}

/*
 * Adapter that passes a stored extractor array to static factories of VideoPlayerImpl. It
 * implements both interfaces by delegation and keeps no state beyond the array.
 */
package com.vallania.sdk.video.player;

import com.vallania.sdk.video.exo.source.x;
import com.vallania.sdk.video.exo.source.y_2;

@SuppressWarnings("all")
public final class ExtractorSourceProvider implements x, com.vallania.sdk.video.exo.extractor.i {
    /**
     * Stored as given. The same array is handed on every call.
     */
    public final com.vallania.sdk.video.exo.extractor.d[] extractors;

    public ExtractorSourceProvider(com.vallania.sdk.video.exo.extractor.d[] extractorOutputs) {
        this.extractors = extractorOutputs;
    }

    @Override
    public y_2 a(com.vallania.sdk.video.exo.analytics.f analytics) {
        return VideoPlayerImpl.createMediaExtractor(extractors, analytics);
    }

    @Override
    public com.vallania.sdk.video.exo.extractor.d[] b_5() {
        return VideoPlayerImpl.createExtractors(extractors);
    }
}

/*
 * Receives each batch of parsed cues, with their timing, through one callback.
 */
package subtitles;

import androidx.media3.extractor.text.CuesWithTiming;

/**
 * Takes the cues a subtitle parser produced.
 */
public interface CuesOutput {
    void onCues(CuesWithTiming cues);
}

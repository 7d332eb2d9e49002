// Stand-in for androidx.media3.exoplayer.audio.AudioSink (media3-exoplayer): the audio output a renderer writes to; only the nested types callers name.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    /** Told of the sink's events. */
    interface Listener {
    }

    /** The configuration an AudioTrack was made with. */
    final class AudioTrackConfig {
    }
}

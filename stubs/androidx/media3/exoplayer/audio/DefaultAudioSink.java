// Stand-in for androidx.media3.exoplayer.audio.DefaultAudioSink (media3-exoplayer): the R8-renamed release of an AudioTrack; no media plays here, so it does nothing.
package androidx.media3.exoplayer.audio;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.common.util.ConditionVariable;

public class DefaultAudioSink {
    public static void a(AudioTrack audioTrack, AudioSink.Listener listener, Handler handler,
            AudioSink.AudioTrackConfig config, ConditionVariable releasedCondition) {
    }
}

/*
 * Carries a frame count, a display duration and a presentation time, all fixed at construction,
 * and forwards them with a per-call argument to a handler. There are two entry points: a_9 ignores
 * the tag and always hands off to analytics.d.a, while invoke picks cj0.a for tag 0 and cj0.b for
 * any other tag. $owner is typed Object, so its real type must match the entry point used.
 */
package app.dispatch2;

import yads.cj0;

public final class FrameAnalyticsConsumer implements yads.tt3, com.vallania.sdk.video.exo.util.m_2 {
    public final int $tag;
    public final Object $owner;
    public final int $frameCount;
    public final long $displayDuration;
    public final long $presentationTimeUs;

    public FrameAnalyticsConsumer(Object owner, int frameCount, long displayDuration, long presentationTimeUs, int id) {
        $tag = id;
        this.$owner = owner;
        this.$frameCount = frameCount;
        this.$displayDuration = displayDuration;
        this.$presentationTimeUs = presentationTimeUs;
    }

    @Override
    public void a_9(Object arg) {
        long presentationTimeUs = $presentationTimeUs;
        com.vallania.sdk.video.exo.analytics.b_2 dispatcher = (com.vallania.sdk.video.exo.analytics.b_2) arg;
        com.vallania.sdk.video.exo.analytics.d.a((com.vallania.sdk.video.exo.analytics.a_2) $owner, $frameCount, $displayDuration, presentationTimeUs, dispatcher);
    }

    @Override
    public void invoke(Object arg) {
        // Casts $owner to ne and the argument to pe before forwarding, and an object of another
        // type throws ClassCastException.
        switch ($tag) {
            case 0: {
                long presentationTimeUs = $presentationTimeUs;
                yads.pe response = (yads.pe) arg;
                cj0.a((yads.ne) $owner, $frameCount, $displayDuration, presentationTimeUs, response);
                return;
            }
            default: {
                long presentationTimeUs = $presentationTimeUs;
                yads.pe response = (yads.pe) arg;
                cj0.b((yads.ne) $owner, $frameCount, $displayDuration, presentationTimeUs, response);
                return;
            }
        }
    }
}

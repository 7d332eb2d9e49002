package com.velvovik.adapters.exchange;

/**
 * The exchange renderer's resources, which are the app's own.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int rl_count_down = com.norritec.meet.call.people.livechat.R.id.rl_count_down;

        private id() {
        }
    }

    public static final class layout {
        public static final int cas_ex_lyt_countdown_circle_overlay = com.norritec.meet.call.people.livechat.R.layout.cas_ex_lyt_countdown_circle_overlay;

        private layout() {
        }
    }
}

package com.velvovik.sdk.android;

/**
 * The SDK's own resources (the consent dialog), which live in the app's resources; the consent
 * layout is also read directly as R.cas_consent_layout.
 */
public final class R {
    public static final int cas_consent_layout =
            com.norritec.meet.call.people.livechat.R.layout.cas_consent_layout;

    private R() {
    }

    public static final class layout {
        public static final int cas_consent_layout =
                com.norritec.meet.call.people.livechat.R.layout.cas_consent_layout;

        private layout() {
        }
    }

    public static final class id {
        public static final int cas_consent_body = com.norritec.meet.call.people.livechat.R.id.cas_consent_body;
        public static final int cas_consent_accept = com.norritec.meet.call.people.livechat.R.id.cas_consent_accept;
        public static final int cas_consent_decline = com.norritec.meet.call.people.livechat.R.id.cas_consent_decline;
        public static final int cas_consent_agrees = com.norritec.meet.call.people.livechat.R.id.cas_consent_agrees;

        private id() {
        }
    }

    public static final class string {
        public static final int cas_consent_do_not_sell =
                com.norritec.meet.call.people.livechat.R.string.cas_consent_do_not_sell;

        private string() {
        }
    }

    public static final class drawable {
        public static final int cas_megaphone = com.norritec.meet.call.people.livechat.R.drawable.cas_megaphone;
        public static final int cas_heart = com.norritec.meet.call.people.livechat.R.drawable.cas_heart;
        public static final int cas_file = com.norritec.meet.call.people.livechat.R.drawable.cas_file;

        private drawable() {
        }
    }
}

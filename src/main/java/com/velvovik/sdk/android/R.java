package com.velvovik.sdk.android;

/**
 * The SDK's own resources, which live in the app's resources: the consent dialog (its layout is
 * also read directly as R.cas_consent_layout), the native ad templates that CASNativeView inflates
 * for a template size with their asset ids, and the rating star.
 */
public final class R {
    public static final int cas_consent_layout =
            com.norritec.meet.call.people.livechat.R.layout.cas_consent_layout;

    private R() {
    }

    public static final class layout {
        public static final int cas_consent_layout =
                com.norritec.meet.call.people.livechat.R.layout.cas_consent_layout;
        public static final int cas_native_ad_small_view =
                com.norritec.meet.call.people.livechat.R.layout.cas_native_ad_small_view;
        public static final int cas_native_ad_banner_view =
                com.norritec.meet.call.people.livechat.R.layout.cas_native_ad_banner_view;
        public static final int cas_native_ad_mrec_view =
                com.norritec.meet.call.people.livechat.R.layout.cas_native_ad_mrec_view;
        public static final int cas_native_ad_fullscreen_portrait =
                com.norritec.meet.call.people.livechat.R.layout.cas_native_ad_fullscreen_portrait;
        public static final int cas_native_ad_fullscreen_landscape =
                com.norritec.meet.call.people.livechat.R.layout.cas_native_ad_fullscreen_landscape;

        private layout() {
        }
    }

    public static final class id {
        public static final int cas_consent_body = com.norritec.meet.call.people.livechat.R.id.cas_consent_body;
        public static final int cas_consent_accept = com.norritec.meet.call.people.livechat.R.id.cas_consent_accept;
        public static final int cas_consent_decline = com.norritec.meet.call.people.livechat.R.id.cas_consent_decline;
        public static final int cas_consent_agrees = com.norritec.meet.call.people.livechat.R.id.cas_consent_agrees;
        public static final int cas_native_ad_choices = com.norritec.meet.call.people.livechat.R.id.cas_native_ad_choices;
        public static final int cas_native_headline = com.norritec.meet.call.people.livechat.R.id.cas_native_headline;
        public static final int cas_native_body = com.norritec.meet.call.people.livechat.R.id.cas_native_body;
        public static final int cas_native_cta = com.norritec.meet.call.people.livechat.R.id.cas_native_cta;
        public static final int cas_native_price = com.norritec.meet.call.people.livechat.R.id.cas_native_price;
        public static final int cas_native_ad_badge = com.norritec.meet.call.people.livechat.R.id.cas_native_ad_badge;
        public static final int cas_native_advertiser = com.norritec.meet.call.people.livechat.R.id.cas_native_advertiser;
        public static final int cas_native_store = com.norritec.meet.call.people.livechat.R.id.cas_native_store;
        public static final int cas_native_icon = com.norritec.meet.call.people.livechat.R.id.cas_native_icon;
        public static final int cas_native_media_content = com.norritec.meet.call.people.livechat.R.id.cas_native_media_content;
        public static final int cas_native_rating = com.norritec.meet.call.people.livechat.R.id.cas_native_rating;
        public static final int cas_native_reviews = com.norritec.meet.call.people.livechat.R.id.cas_native_reviews;
        public static final int cas_bg_card_liner_layout = com.norritec.meet.call.people.livechat.R.id.cas_bg_card_liner_layout;
        public static final int cas_image_loader_call_tag = com.norritec.meet.call.people.livechat.R.id.cas_image_loader_call_tag;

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
        public static final int cas_star = com.norritec.meet.call.people.livechat.R.drawable.cas_star;
        public static final int cas_ip_ic_arrow_right =
                com.norritec.meet.call.people.livechat.R.drawable.cas_ip_ic_arrow_right;

        private drawable() {
        }
    }
}

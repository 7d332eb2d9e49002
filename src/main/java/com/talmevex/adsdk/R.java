package com.talmevex.adsdk;

/**
 * The SDK's resources, which are the app's own (res/values/talmevex.xml and the talmevex_ files).
 */
public final class R {
    private R() {
    }

    public static final class layout {
        public static final int talmevex_view_click_guide = com.norritec.meet.call.people.livechat.R.layout.talmevex_view_click_guide;
        public static final int talmevex_activity_interstitial_rich_video = com.norritec.meet.call.people.livechat.R.layout.talmevex_activity_interstitial_rich_video;

        private layout() {
        }
    }

    public static final class id {
        public static final int inter_close = com.norritec.meet.call.people.livechat.R.id.inter_close;
        public static final int inter_countdown = com.norritec.meet.call.people.livechat.R.id.inter_countdown;
        public static final int inter_media = com.norritec.meet.call.people.livechat.R.id.inter_media;
        public static final int inter_media_container = com.norritec.meet.call.people.livechat.R.id.inter_media_container;
        public static final int inter_advertiser = com.norritec.meet.call.people.livechat.R.id.inter_advertiser;
        public static final int inter_ad_label = com.norritec.meet.call.people.livechat.R.id.inter_ad_label;
        public static final int inter_view_stroke = com.norritec.meet.call.people.livechat.R.id.inter_view_stroke;
        public static final int inter_click_guide_container = com.norritec.meet.call.people.livechat.R.id.inter_click_guide_container;
        public static final int inter_btn_cta = com.norritec.meet.call.people.livechat.R.id.inter_btn_cta;
        public static final int inter_icon = com.norritec.meet.call.people.livechat.R.id.inter_icon;
        public static final int talmevex_layout_click_guide = com.norritec.meet.call.people.livechat.R.id.talmevex_layout_click_guide;

        private id() {
        }
    }

    public static final class drawable {
        public static final int talmevex_ic_close = com.norritec.meet.call.people.livechat.R.drawable.talmevex_ic_close;
        public static final int talmevex_ic_close_arrow = com.norritec.meet.call.people.livechat.R.drawable.talmevex_ic_close_arrow;

        private drawable() {
        }
    }

    public static final class string {
        public static final int talmevex_tag = com.norritec.meet.call.people.livechat.R.string.talmevex_tag;
        public static final int talmevex_cta_default = com.norritec.meet.call.people.livechat.R.string.talmevex_cta_default;
        public static final int talmevex_cta_install = com.norritec.meet.call.people.livechat.R.string.talmevex_cta_install;

        private string() {
        }
    }
}

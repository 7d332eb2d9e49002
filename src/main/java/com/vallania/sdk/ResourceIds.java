/*
 * Maps the app's generated R ids onto one set of names under com.vallania.sdk. Each nested class
 * mirrors one resource type of R (id, layout, string, color, mipmap, raw), and each field copies
 * the R value of the same name. A lookup therefore reads ResourceIds.layout.zm_inner_layout where
 * it would otherwise read R.layout.zm_inner_layout. No state is kept beyond these constants, and
 * no calls need to happen in any order.
 */
package com.vallania.sdk;

import com.norritec.meet.call.people.livechat.R;

/**
 * The ad SDK's resource ids: the ids aapt gave its resources in the app (res/*_vallania*,
 * res/layout/layout_zm_*).
 */
public final class ResourceIds {
    /**
     * Private so the holder is never instantiated; each nested class repeats this for its own
     * resource type.
     */
    private ResourceIds() {
    }

    /**
     * View ids. Every field names an R.id entry directly, so renaming or deleting a view id in any
     * layout breaks compilation here rather than leaving a stale number behind.
     */
    public static final class id {
        /**
         * The integer is whatever aapt assigned in the current build, and such ids can change
         * between builds, so code should read this field rather than copy its value as a literal.
         */
        public static final int ad_close = R.id.ad_close;
        public static final int app_icon = R.id.app_icon;
        public static final int app_subtitle = R.id.app_subtitle;
        public static final int blur_background = R.id.blur_background;
        public static final int btn_back = R.id.btn_back;
        public static final int btn_forward = R.id.btn_forward;
        public static final int container_video_view = R.id.container_video_view;
        public static final int count_fra = R.id.count_fra;
        public static final int coupon_icon = R.id.coupon_icon;
        public static final int cta_button = R.id.cta_button;
        public static final int cta_card = R.id.cta_card;
        public static final int description = R.id.description;
        public static final int disclaimerLayout = R.id.disclaimerLayout;
        public static final int disclaimerMenu = R.id.disclaimerMenu;
        public static final int ed_ad_icon = R.id.ed_ad_icon;
        public static final int ed_bottom_icon_image = R.id.ed_bottom_icon_image;
        public static final int endcard_container_img = R.id.endcard_container_img;
        public static final int endcard_cta_button = R.id.endcard_cta_button;
        public static final int endcard_cta_view = R.id.endcard_cta_view;
        public static final int fl_video = R.id.fl_video;
        public static final int fl_webview = R.id.fl_webview;
        public static final int info_container = R.id.info_container;
        public static final int layout_function = R.id.layout_function;
        public static final int layout_webview_container = R.id.layout_webview_container;
        public static final int lea_404 = R.id.lea_404;
        public static final int main_image = R.id.main_image;
        public static final int main_image_container = R.id.main_image_container;
        public static final int refresh_button = R.id.refresh_button;
        public static final int title = R.id.title;
        public static final int tvAppRating = R.id.tvAppRating;
        public static final int tvDownloadCount = R.id.tvDownloadCount;
        public static final int tvUserReviews = R.id.tvUserReviews;
        public static final int view_loading_container = R.id.view_loading_container;
        public static final int volume_fra = R.id.volume_fra;
        public static final int webview_progress = R.id.webview_progress;
        public static final int zm_ad_price = R.id.zm_ad_price;
        public static final int zm_ad_save_price = R.id.zm_ad_save_price;
        public static final int zm_ad_sold_count_display = R.id.zm_ad_sold_count_display;
        public static final int zm_template_title = R.id.zm_template_title;
        public static final int zm_wb = R.id.zm_wb;

        private id() {
        }
    }

    /**
     * Layout ids. Most templates come as a portrait and a _landscape pair sharing the same number;
     * this class holds both and does not choose between them.
     */
    public static final class layout {
        public static final int activity_zm_fullscreen_endcard_banner = R.layout.activity_zm_fullscreen_endcard_banner;
        public static final int container_end_card1_land_scape_middle = R.layout.container_end_card1_land_scape_middle;
        public static final int container_end_card1_middle = R.layout.container_end_card1_middle;
        public static final int container_end_card2_land_scape_middle = R.layout.container_end_card2_land_scape_middle;
        public static final int container_end_card2_middle = R.layout.container_end_card2_middle;
        /**
         * The suffix here is land, unlike the _landscape suffix on the template layouts below;
         * names are copied exactly as R declares them.
         */
        public static final int layout_zm_endcard_2601 = R.layout.layout_zm_endcard_2601;
        public static final int layout_zm_endcard_land_2601 = R.layout.layout_zm_endcard_land_2601;
        public static final int layout_zm_template_1207 = R.layout.layout_zm_template_1207;
        public static final int layout_zm_template_1207_landscape = R.layout.layout_zm_template_1207_landscape;
        public static final int layout_zm_template_1208 = R.layout.layout_zm_template_1208;
        public static final int layout_zm_template_1208_landscape = R.layout.layout_zm_template_1208_landscape;
        public static final int layout_zm_template_1209 = R.layout.layout_zm_template_1209;
        public static final int layout_zm_template_1209_landscape = R.layout.layout_zm_template_1209_landscape;
        public static final int layout_zm_template_1210 = R.layout.layout_zm_template_1210;
        public static final int layout_zm_template_1210_landscape = R.layout.layout_zm_template_1210_landscape;
        /**
         * zm_inner_layout has no orientation variant listed, unlike the paired entries above.
         */
        public static final int zm_inner_layout = R.layout.zm_inner_layout;

        private layout() {
        }
    }

    /**
     * String resource ids. Each field holds only the id, so the text is resolved through Resources
     * at the point of use, which returns the value for the current locale.
     */
    public static final class string {
        public static final int vallania_ad_template_save = R.string.vallania_ad_template_save;
        public static final int vallania_close = R.string.vallania_close;
        public static final int vallania_continue = R.string.vallania_continue;
        public static final int vallania_learn_more = R.string.vallania_learn_more;
        public static final int vallania_reward_tip = R.string.vallania_reward_tip;
        public static final int vallania_user_download = R.string.vallania_user_download;

        private string() {
        }
    }

    /**
     * A single color id; the actual color value comes from the app's resources when resolved, not
     * from this class.
     */
    public static final class color {
        public static final int zm_template_theme_color = R.color.zm_template_theme_color;

        private color() {
        }
    }

    /**
     * Mipmap ids. These resolve to the density-specific bitmap that matches the device
     * configuration.
     */
    public static final class mipmap {
        public static final int endcard_img = R.mipmap.endcard_img;
        public static final int vallania_ad_icon = R.mipmap.vallania_ad_icon;
        public static final int vallania_ic_volume_off = R.mipmap.vallania_ic_volume_off;
        public static final int vallania_ic_volume_up = R.mipmap.vallania_ic_volume_up;

        private mipmap() {
        }
    }

    /**
     * Raw resource ids for files stored unprocessed under res/raw, which are read as byte streams
     * through Resources.openRawResource rather than parsed by aapt.
     */
    public static final class raw {
        public static final int omsdk_v1 = R.raw.omsdk_v1;
        public static final int mraid = R.raw.mraid;

        private raw() {
        }
    }
}

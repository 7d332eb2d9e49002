package com.vallania.sdk;

import com.norritec.meet.call.people.livechat.R;

/**
 * The ad SDK's resource ids: the ids aapt gave its resources in the app (res/*_vallania*,
 * res/layout/layout_zm_*).
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class id {
        public static final int ad_close = R.id.ad_close;
        public static final int app_icon = R.id.app_icon;
        public static final int app_subtitle = R.id.app_subtitle;
        public static final int btn_back = R.id.btn_back;
        public static final int btn_forward = R.id.btn_forward;
        public static final int container_video_view = R.id.container_video_view;
        public static final int cta_button = R.id.cta_button;
        public static final int cta_card = R.id.cta_card;
        public static final int description = R.id.description;
        public static final int fl_video = R.id.fl_video;
        public static final int fl_webview = R.id.fl_webview;
        public static final int layout_function = R.id.layout_function;
        public static final int lea_404 = R.id.lea_404;
        public static final int refresh_button = R.id.refresh_button;
        public static final int title = R.id.title;
        public static final int tvAppRating = R.id.tvAppRating;
        public static final int tvDownloadCount = R.id.tvDownloadCount;
        public static final int tvUserReviews = R.id.tvUserReviews;
        public static final int webview_progress = R.id.webview_progress;
        public static final int zm_wb = R.id.zm_wb;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_zm_template_1207 = R.layout.layout_zm_template_1207;
        public static final int layout_zm_template_1207_landscape = R.layout.layout_zm_template_1207_landscape;
        public static final int layout_zm_template_1208 = R.layout.layout_zm_template_1208;
        public static final int layout_zm_template_1208_landscape = R.layout.layout_zm_template_1208_landscape;
        public static final int layout_zm_template_1209 = R.layout.layout_zm_template_1209;
        public static final int layout_zm_template_1209_landscape = R.layout.layout_zm_template_1209_landscape;
        public static final int layout_zm_template_1210 = R.layout.layout_zm_template_1210;
        public static final int layout_zm_template_1210_landscape = R.layout.layout_zm_template_1210_landscape;
        public static final int zm_inner_layout = R.layout.zm_inner_layout;

        private layout() {
        }
    }

    public static final class string {
        public static final int vallania_user_download = R.string.vallania_user_download;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int vallania_ad_icon = R.mipmap.vallania_ad_icon;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int omsdk_v1 = R.raw.omsdk_v1;
        public static final int mraid = R.raw.mraid;

        private raw() {
        }
    }
}

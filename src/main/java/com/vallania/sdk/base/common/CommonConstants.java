/*
 * Table of server hosts, ad format codes and privacy flag values, plus builders that append
 * endpoint paths to a host. The settings, bidding, inline and privacy endpoints are built on
 * getHost, which returns the https online host. The load and bidding-result builders take their
 * host from the caller.
 */
package com.vallania.sdk.base.common;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CommonConstants {
    public static final String AD_MAIN_HOST = "sdk-api-v3.adserver.example";
    public static final List<String> DEFAULT_AD_BACKUP_HOSTS = Collections.emptyList();
    public static final List<String> MAIN_AD_HOSTS = Collections.unmodifiableList(Arrays.asList("sdk-api-v3.adserver.example"));

    private static final String AD_ONLINE_HOST = "https://".concat("sdk-api-v3.adserver.example");
    private static final String AD_PRE_HOST = "https://".concat("sdk-v3-pre.adserver.example");
    private static final String AD_TEST_HOST = "http://".concat("test.adserver.example:9093");

    public static final String DEFAULT_EVENT_URL = "https://tracker.adserver.example";
    public static final String VALLANIA_URL = "https://www.adsdk.example/";
	public static final int COPPA_ON_VALUE = 1;
	public static final int COPPA_OFF_VALUE = 0;
	public static final int DNT_ON_VALUE = 1;
	public static final int DNT_OFF_VALUE = 0;
	
	public static final int BANNER = 1;
    public static final int INTERSTITIAL = 2;
    public static final int REWARDED = 3;
    public static final int NATIVE = 4;
	public static final int INTERACT = 5;
	public static final int SPLASH = 6;
    public static int GOOGLE_ATP_ID = -1;

	private static final String AD_BIDDING_TEST_TEMPLATE = "http://%s";
	private static final String AD_BIDDING_DYNAMIC_HOST_TEMPLATE = "https://%s.adserver.example";
	public static final String AD_BIDDING_DEFAULT_TOKEN_PREFIX = "sdkbidding";
	public static final int BLACK_DEVICE_STATE = 1;
    public static String getHost() {
        return AD_ONLINE_HOST;
    }

	/**
	 * Appends /ad with no slash check, so a host that ends in / yields a double slash.
	 */
	public static String getAdLoadUrl(String host) {
		return host + "/ad";
	}


	public static String getAdBiddingResultUrl(String host, String bidToken) {
		return getAdBiddingResultUrlImp(host, bidToken);
	}

	private static String getAdBiddingResultUrlImp(String host, String bidToken) {
		if (TextUtils.isEmpty(bidToken)) {
			return defaultAdBiddingResultUrl(host);
		}
		String[] bidSet = bidToken.split("@");
		if (bidSet != null && bidSet.length >= 2) {
			String version = bidSet[0];
			if (!TextUtils.isEmpty(version)) {
				// Trimming comes after the empty check, so " v2 @x" still maps to the v2
				// subdomain.
				version = version.trim();
				host = String.format(AD_BIDDING_DYNAMIC_HOST_TEMPLATE, version);
				return host + "/getBiddingResult";
			} else {
				return defaultAdBiddingResultUrl(host);
			}

		} else {
			return defaultAdBiddingResultUrl(host);
		}

	}

	private static String defaultAdBiddingResultUrl(String host) {
		return host + "/getBiddingResult";
	}

    public static String getAdTypeSetting() {
        return getHost() +"/adtypeSetting";
    }

	public static String getInlineUrl() {
		return getHost() +"/googleInlineUrl";
	}

	public static String getAdUnitSetting() {
        return getHost() +"/unitSetting";
    }

    public static String getAdBiddingUrl() {
        return getHost() +"/bidding";
    }

	public static String getAppSetting() {
		return getHost() + "/appsetting";
	}


	public static String getPrivacyProtectUrl() {
		return getHost() + "/privacyProtect";
	}

}

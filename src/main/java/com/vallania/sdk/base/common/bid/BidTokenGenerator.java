/*
 * Builds an ad bid token for one unit. It hashes the app key, unit id and timestamp, gathers 25
 * device, network, locale and privacy fields from the shared DeviceInfo2 instance and the privacy
 * manager, and packs them with the hash into one Base64 string. That string and the app key are
 * passed to androidx.collection.a_2.l, whose return value is the token. If the unit id or app key
 * is empty, null is returned before anything is collected.
 */
package com.vallania.sdk.base.common.bid;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.vallania.sdk.base.common.VallaNiaAds;
import com.vallania.sdk.base.common.metadata.DeviceInfo;
import com.vallania.sdk.base.common.metadata.DeviceInfo2;
import com.vallania.sdk.base.common.metadata.NetworkInfo;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.util.StringHasher;
import com.vallania.sdk.base.manager.ManagerProvider;

import java.util.TimeZone;

public abstract class BidTokenGenerator {
    public static String generateBidToken(String unitId, long timestamp) {
        if (TextUtils.isEmpty(unitId)) return null;
        String appKey = AppSettingHolder.instance.settings.appKey;
        if (TextUtils.isEmpty(appKey)) return null;
        // The hash input is the three values joined by underscores; for example, app key "k", unit
        // "u" and timestamp 1000 give "k_u_1000".
        String hashedKey = StringHasher.hash(String.format("%1$s_%2$s_%3$s",
                new Object[] { appKey, unitId, timestamp}));
        String behaviorTag =  "";
        String versionString =  "";
        String metaInfo = "";

        NetworkInfo ns = DeviceInfo2.instance;

        int networkType = ns.getNetworkType();
        int connectionState = ns.getConnectionState();
        String carrierName = ns.getCarrierName();

        versionString = ns.deviceProfile.versionString;
        // A null or empty value becomes "" so that String.format writes nothing here rather than
        // the text "null" into the token.
        if(TextUtils.isEmpty(versionString))
            versionString =  "";

        metaInfo = ns.deviceProfile.metaInfo;
        if(TextUtils.isEmpty(metaInfo))
            metaInfo =  "";

        // Without user consent the identifying values are left empty
        if(!ManagerProvider.privacyManager.hasUserConsent()){
            carrierName =  "";
            versionString =  "";
            metaInfo =  "";
        }

        // The boolean flag is written as the single character "1" or "0".
        behaviorTag =  ns.deviceProfile.behaviorTag ?  "1" :  "0";

        // Slot i fills placeholder %(i+1)$s in the format below. All 25 slots are set before
        // formatting, in whatever order, and a slot left null would be written as "null".
        Object[] args = new Object[25];
        args[0] = "Android";
        args[1] = Build.VERSION.SDK_INT;
        args[2] = Build.MANUFACTURER;
        args[3] = Build.BRAND;
        args[4] = Build.MODEL;
        args[5] = ns.deviceProfile.deviceType;
        args[6] = networkType;
        args[7] = connectionState;
        args[8] = carrierName;
        args[9] = versionString;
        args[10] = metaInfo;
        args[11] = "";
        String escapedKey = behaviorTag;
        args[12] = escapedKey;

        DeviceInfo deviceInfo = ns.deviceInfo;

        String ip = deviceInfo.ip;
        String userAgent = deviceInfo.userAgent;
        String acceptLanguage = deviceInfo.acceptLanguage;
        Integer screenWidth = deviceInfo.screenWidth;
        // getOffset returns milliseconds at the current instant, including daylight saving, so
        // dividing by 60000 gives minutes; for example, 19800000 becomes 330.
        Integer timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        String timezoneId = TimeZone.getDefault().getID();
        String syncAppId = ns.deviceProfile.syncAppId;

        // This flag is 1 when the user has given consent. The next flag is 1 when do-not-track is
        // set, and channel is 1 for an age-restricted user.
        Integer trackingLimited = ManagerProvider.privacyManager.hasUserConsent() ? 1 : 0;
        Integer doNotTrack = VallaNiaAds.isDoNotTrackStatus() ? 1 : 0;
        Integer channel = ManagerProvider.privacyManager.isAgeRestricted() ? 1 : 0;
        String carrierCode = NetworkInfo.getCarrierCode();

        args[17] = "2.0.6.0";
        args[13] = ip;
        args[14] = userAgent;
        args[15] = acceptLanguage;
        args[16] = screenWidth;
        args[18] = timezoneOffset;
        args[19] = timezoneId;
        args[20] = syncAppId;
        args[21] = trackingLimited;
        args[22] = doNotTrack;
        args[23] = channel;
        args[24] = carrierCode;

        // Fields are joined with "|", then "|" and the hash are appended; the encoded text has no
        // line breaks.
        return androidx.collection.a_2.l(appKey,
                Base64.encodeToString(String.format("%1$s|%2$s", new Object[] { String.format("%1$s|%2$s|%3$s|%4$s|%5$s|%6$s|%7$s|%8$s|%9$s|%10$s|%11$s|%12$s|%13$s|%14$s|%15$s|%16$s|%17$s|%18$s|%19$s|%20$s|%21$s|%22$s|%23$s|%24$s|%25$s", args), hashedKey }).getBytes(), Base64.NO_WRAP));
    }
}

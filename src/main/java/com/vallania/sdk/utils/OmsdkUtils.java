/*
 * Wraps Open Measurement ad sessions for the SDK. createNativeAdSession builds a session from a
 * creative type, vendor verification scripts and the OMID script text, which is loaded once from a
 * raw resource and cached in omidJs. The other static methods forward lifecycle, click and video
 * progress events to the "om_sdk" API provider of a FlowContext. reportedProgress remembers, per
 * flow context, the highest video milestone already sent, and startSession clears it so a new
 * session reports from 0 again. Exceptions are swallowed, and some are logged.
 */
package com.vallania.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.iab.omid.library.zmaticoo.adsession.AdSession;
import com.iab.omid.library.zmaticoo.adsession.AdSessionConfiguration;
import com.iab.omid.library.zmaticoo.adsession.AdSessionContext;
import com.iab.omid.library.zmaticoo.adsession.CreativeType;
import com.iab.omid.library.zmaticoo.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.zmaticoo.adsession.ImpressionType;
import com.iab.omid.library.zmaticoo.adsession.Owner;
import com.iab.omid.library.zmaticoo.adsession.Partner;
import com.iab.omid.library.zmaticoo.adsession.VerificationScriptResource;
import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.bean.OmvVendor;
import com.vallania.sdk.flow.api.OMSDKApiProvider;
import com.vallania.sdk.flow.context.FlowContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class OmsdkUtils {
    public static String omidJs;

    /**
     * Weak keys let an entry disappear once its FlowContext is otherwise unreachable. The
     * synchronized wrapper guards each single get, put or remove.
     */
    private static final Map<FlowContext, Integer> reportedProgress = Collections.synchronizedMap(new WeakHashMap<FlowContext, Integer>());

    public static void addFriendlyObstruction(AdSession adSession, View friendlyObstruction, FriendlyObstructionPurpose detailedPurpose, String reasonForObstruction) {
        try {
            // A null session or view makes this a no-op; any exception from the session is logged,
            // not thrown.
            if (adSession == null || friendlyObstruction == null) {
                return;
            }
            adSession.addFriendlyObstruction(friendlyObstruction, detailedPurpose, reasonForObstruction);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,"OmsdkUtils addFriendlyObstruction failed",e);
        }
    }

    public static void startSession(FlowContext flowContext, View containerView) {
        try {
            if (flowContext != null) {
                // Forgetting earlier milestones here is what lets a restarted session send 0, 25,
                // 50, 75 and 99 again.
                reportedProgress.remove(flowContext);
                OMSDKApiProvider omsdkApiProvider=(OMSDKApiProvider) flowContext.getApi("om_sdk");
                if(omsdkApiProvider!=null){
                    omsdkApiProvider.invoke("start",containerView,null,flowContext,true,null);
                }
            }
        } catch (Exception e) {
        }
    }

    public static void pauseOrResume(FlowContext flowContext,boolean isPause) {
        try {
            if (flowContext != null) {
                OMSDKApiProvider omsdkApiProvider=(OMSDKApiProvider) flowContext.getApi("om_sdk");
                if(omsdkApiProvider!=null){
                    // The command name is chosen by the flag, and the flag itself is also passed
                    // as the first argument.
                    omsdkApiProvider.invoke(isPause?"pause":"resume",isPause,null,null,true,null);
                }
            }
        } catch (Exception e) {
        }
    }
    public static void destroySession(FlowContext flowContext) {
        try {
            if (flowContext != null) {
                OMSDKApiProvider omsdkApiProvider=(OMSDKApiProvider) flowContext.getApi("om_sdk");
                if(omsdkApiProvider!=null){
                    // Destroy does not clear reportedProgress, so the entry stays until the next
                    // startSession or until the context is collected.
                    omsdkApiProvider.invoke("destroy",null,null,flowContext,false,null);
                }
            }
        } catch (Exception e) {
        }

    }
    /**
     * skip video ad,set video events
     */
    public static void notifySkipped(FlowContext flowContext){
        try {
            if (flowContext != null) {
                OMSDKApiProvider omsdkApiProvider=(OMSDKApiProvider) flowContext.getApi("om_sdk");
                if(omsdkApiProvider!=null){
                    omsdkApiProvider.invoke("skipped",null,null,null,true,null);
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * ad click,set video events
     */
    public static void notifyAdClick(FlowContext flowContext){
        try {
            if (flowContext != null) {
                OMSDKApiProvider omsdkApiProvider=(OMSDKApiProvider) flowContext.getApi("om_sdk");
                if(omsdkApiProvider!=null){
                    omsdkApiProvider.invoke("onAdClick",null,null,null,true,null);
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * report video progress at 0, 25, 50, 75 and 99 percent
     */
    public static void reportVideoProgress(FlowContext flowContext, float currentPosition, float totalDuration, boolean isMuted) {
        try {
            if (flowContext == null) {
                return;
            }
            // Truncated integer percent; each milestone is reported once the percent reaches it,
            // even if no callback lands exactly on it. A zero duration gives NaN or infinity,
            // which cast to 0 or Integer.MAX_VALUE; a percent above 100, infinity's included,
            // reports no milestone.
            int fm = (int) (currentPosition / totalDuration * 100);
            // Example: a position past the end, such as 61000 of 60000, gives 101 and returns
            // without touching the stored milestone.
            if (fm > 100) {
                return;
            }
            OMSDKApiProvider omsdkApiProvider=(OMSDKApiProvider) flowContext.getApi("om_sdk");
            if(omsdkApiProvider==null){
                return;
            }
            // Each milestone is sent only once per session for this flow context.
            Integer last = reportedProgress.get(flowContext);
            // -1 marks a flow context that has not sent anything yet, so the 0 milestone can fire
            // on its first call.
            int reported = last == null ? -1 : last;
            // The checks run in ascending order and each raises reported, so one call can send
            // several milestones. With nothing sent and 30000 of 60000, fm is 50 and 0, 25 and 50
            // all go out, storing 50; a later call at 46000 sends only 75.
            if (fm >= 0 && reported < 0) {
                Map<String,Object> map=new HashMap<>();
                // totalDuration is divided by 1000 before sending, and volume is 0 when muted and
                // 1 otherwise.
                map.put("videoTotalDuration",totalDuration/1000);
                map.put("videoVolume",isMuted?0.0f:1.0f);
                map.put("videoCurrentProgress",0);
                omsdkApiProvider.invoke("checkProgress",map,null,null,true,null);
                reported = 0;
            }
            if (fm >= 25 && reported < 25) {
                Map<String,Object> map=new HashMap<>();
                map.put("videoTotalDuration",totalDuration/1000);
                map.put("videoVolume",isMuted?0.0f:1.0f);
                map.put("videoCurrentProgress",25);
                omsdkApiProvider.invoke("checkProgress",map,null,null,true,null);
                reported = 25;
            }
            if (fm >= 50 && reported < 50) {
                Map<String,Object> map=new HashMap<>();
                map.put("videoTotalDuration",totalDuration/1000);
                map.put("videoVolume",isMuted?0.0f:1.0f);
                map.put("videoCurrentProgress",50);
                omsdkApiProvider.invoke("checkProgress",map,null,null,true,null);
                reported = 50;
            }
            if (fm >= 75 && reported < 75) {
                Map<String,Object> map=new HashMap<>();
                map.put("videoTotalDuration",totalDuration/1000);
                map.put("videoVolume",isMuted?0.0f:1.0f);
                map.put("videoCurrentProgress",75);
                omsdkApiProvider.invoke("checkProgress",map,null,null,true,null);
                reported = 75;
            }
            if (fm >= 99 && reported < 99) {
                Map<String,Object> map=new HashMap<>();
                map.put("videoTotalDuration",totalDuration/1000);
                map.put("videoVolume",isMuted?0.0f:1.0f);
                map.put("videoCurrentProgress",99);
                omsdkApiProvider.invoke("checkProgress",map,null,null,true,null);
                reported = 99;
            }
            // The result is stored even when nothing new was sent. A negative percent therefore
            // stores -1 for a new context.
            reportedProgress.put(flowContext, reported);
        } catch (Exception e) {
        }
    }

    public static AdSession createNativeAdSession(Context context, boolean isVideo, List<OmvVendor> omVendors) {

        try {
            // Partner.createPartner takes a partner name and a version string.
            Partner partner = Partner.createPartner("vallania", "2.0.6.0");
            CreativeType creativeType;
            ImpressionType impressionType;
            // Video creatives count an impression when loaded; native display ones count it when
            // rendering begins. Both owners are NATIVE, and the last argument is false.
            if (isVideo) {
                creativeType = CreativeType.VIDEO;
                impressionType = ImpressionType.LOADED;
            } else {
                creativeType = CreativeType.NATIVE_DISPLAY;
                impressionType = ImpressionType.BEGIN_TO_RENDER;
            }
            AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, Owner.NATIVE, Owner.NATIVE, false);
            ArrayList<VerificationScriptResource> verificationScriptResources = createVerificationResources(omVendors);
            // The script is cached in the static field. A failed load returns an empty string, so
            // the next call tries the resource again.
            if (TextUtils.isEmpty(omidJs)) {
                omidJs = loadOmidJs(context);
            }
            // No content URL is given, and the custom reference data is an empty string. Any
            // exception logs and makes the method return null.
            return  AdSession.createAdSession(
                    adSessionConfiguration,
                    AdSessionContext.createNativeAdSessionContext(partner,
                            omidJs,
                            verificationScriptResources,
                            null,
                            ""));

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OmsdkUtils createNativeAdSession failed", e);
        }
        return null;
    }

    public static ArrayList<VerificationScriptResource> createVerificationResources(List<OmvVendor> verifications) {

        ArrayList<VerificationScriptResource> list = new ArrayList<>();
        try {
            for (int i = 0; i < verifications.size(); i++) {
                OmvVendor omVerificationObj = verifications.get(i);
                String vendorKey = omVerificationObj.vendorKey;
                String verificationParams = omVerificationObj.verificationParameters;
                String verificationScriptResourceUrl = omVerificationObj.javascriptResourceUrl;
                // With key, parameters and URL all present, a parameterised resource is created;
                // with only a URL, a plain one; with no URL, the vendor is skipped.
                if (!TextUtils.isEmpty(vendorKey) && !TextUtils.isEmpty(verificationParams) && !TextUtils.isEmpty(verificationScriptResourceUrl)) {
                    list.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey,
                            new URL(verificationScriptResourceUrl),
                            verificationParams));
                } else {
                    if (!TextUtils.isEmpty(verificationScriptResourceUrl))
                        list.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(verificationScriptResourceUrl)));
                }
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "OmsdkUtils"+"omVerificationObj = " + omVerificationObj.toString());
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to create Verification ScriptResource With Parameters", e);
        }

        return list;
    }

    public static String loadOmidJs(Context ctx) {

        try {
            Resources resources = ctx.getResources();
            try (InputStream inputStream = resources.openRawResource(ResourceIds.raw.omsdk_v1)) {
                // The buffer is sized by available() and filled by a single read, and only the
                // bytes actually read are decoded as UTF-8.
                byte[] byteArray = new byte[inputStream.available()];
                int size = inputStream.read(byteArray);
                return new String(byteArray, 0, size, "UTF-8");
            }
        } catch (IOException e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "OmsdkUtils getOmidJsFromFile failed",
                    e);
            return "";
        }
    }

}

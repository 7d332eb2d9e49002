// Stand-in for c0.a_2 (Facebook SDK, R8 root package): the codeless-event helpers: no on-device model is loaded, so no content is built and nothing is logged.
package c0;

import org.json.JSONObject;

public class a_2 {
    public static String c(String appId, JSONObject viewData) {
        return null;
    }

    public static String e(String buttonText, String activityName, String appId) {
        return "";
    }

    public static void j(String eventName, String buttonText, String viewContent) {
    }
}

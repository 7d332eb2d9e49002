// Stand-in for com.mbridge.msdk.out.BaseExtraInterfaceForHandler (Mintegral SDK): a handler that takes extra information as JSON.
package com.mbridge.msdk.out;

import org.json.JSONObject;

public interface BaseExtraInterfaceForHandler {
    void setExtraInfo(JSONObject extraInfo);
}

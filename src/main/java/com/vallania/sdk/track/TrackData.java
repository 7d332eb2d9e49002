/*
 * Plain mutable holder of one ad event's identifiers, template ids, load flags and extra values,
 * with no behaviour of its own; every field is public and set directly.
 */
package com.vallania.sdk.track;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * What the logging API collects for one ad event: the ad's ids and templates, how it was loaded,
 * and extra values.
 */
public class TrackData {
    public String sessionId;
    public String adId;
    public String unitId;
    public String cacheId;
    public String adFrom;
    public String mediation;
    public String templateStyleId;
    public String requestId;
    public int adChildType;
    public String adGroupId;
    public int mraid;
    public String adTypeSettingTestIds;
    public String unitSettingTestIds;
    public String dsp;
    public String crid;
    public String platTemplateId;
    public String endcardTemplateId;
    public String endcardTemplateId2;
    /**
     * campaignType and isHb start at -1; every other int field starts at 0, and every String
     * except recoveryScene starts as null.
     */
    public int campaignType = -1;
    public int accessoryId;
    public int ctaButtonAnimation;
    public int isHb = -1;
    public String size;
    public int polling;
    public boolean recoveredFromDatabase;
    public String recoveryScene = "";
    public JSONObject jsonExtras;
    /**
     * Each instance gets its own empty map, so extras are never shared between events.
     */
    public HashMap<String, Object> extras = new HashMap<>();
}

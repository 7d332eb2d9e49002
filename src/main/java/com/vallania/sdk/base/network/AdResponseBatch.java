/*
 * Plain holder for one parsed answer. The strings start empty rather than null. The ad list is
 * final and never replaced, so it is filled in place.
 */
package com.vallania.sdk.base.network;

import java.util.ArrayList;

/**
 * One ad server answer: its state and code ("ort"), message, the next request URL and the ads.
 * hasAdResponses tells whether the answer had an "ad_responses" key at all.
 */
public class AdResponseBatch {
    public int state;
    public int code;
    public String msg = "";
    public String nextUrl = "";
    public boolean hasAdResponses;
    public final ArrayList<AdResponse> adResponse = new ArrayList<>();
}

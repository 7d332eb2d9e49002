/*
 * A mutable bundle of one API call request and its result callbacks; the strings start empty and
 * params is a final map, so only the callbacks can be null before they are set.
 */
package com.vallania.sdk.flow.model;

import com.vallania.sdk.flow.api.ApiResultCallback;

import java.util.HashMap;

/**
 * A call a component hands back to its flow: which API (key and name) with which parameters
 * ("config" holds the scene config), and the callbacks that get its result.
 */
public class ApiCallRouter {
    public String apiKey = "";
    public String apiName = "";
    public String name = "";
    public final HashMap<String, Object> params = new HashMap<>();
    public ApiResultCallback callback;
    /** Told, under apiKey, whether the intermediate-state calls for this router ran. */
    public ApiResultCallback pendingCallback;
}

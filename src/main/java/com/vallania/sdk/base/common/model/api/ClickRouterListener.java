/*
 * A mutable data holder with no behaviour. Every String field starts as "" and every flag as false
 * or 0, so fields that are never set are never null.
 */
package com.vallania.sdk.base.common.model.api;

/**
 * What routing a click gave: the URLs it went through, the action taken and how the redirects
 * resolved.
 */
public class ClickRouterListener {
    public boolean success;
    public String clickUrl = "";
    public String clickThroughUrl = "";
    public String errorMsg = "";
    public String actionName = "";
    public boolean urlReplaced;
    public int redirectStatus;
    public boolean redirectInWebView;
}

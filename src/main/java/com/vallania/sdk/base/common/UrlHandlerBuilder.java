/*
 * Plain public fields that a UrlHandler is put together from. Nothing is checked here, so listener
 * and extras may stay null.
 */
package com.vallania.sdk.base.common;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * What a UrlHandler is made of: the actions to try in order, who hears the outcome, the action
 * used when none can, the referrer and the click's extra values.
 */
public class UrlHandlerBuilder {
    /**
     * A LinkedHashSet keeps the order in which actions are added and drops any action equal to one
     * already present.
     */
    public final LinkedHashSet<UrlAction> urlActions = new LinkedHashSet<>();
    public UrlHandleCallback listener;
    public UrlFallback fallbackAction = UrlHandler.defaultAction;
    public String referrer = "";
    public HashMap extras;
}

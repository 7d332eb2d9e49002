/*
 * Carries one failure's details to the dispatcher. The first constructor records web view callback
 * values as given, and the second wraps an SDK ComponentError. getType chooses between them by
 * whether a ComponentError is present, so only the second constructor yields COMPONENT_ERROR.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

import android.webkit.RenderProcessGoneDetail;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * A web view failure. errorType: 1 resource error, 2 HTTP, 3 SSL, 4 load timeout, 5 render
 * process gone, 6 an SDK error carried as a ComponentError (dispatched as a component error).
 */
public class ErrorEvent extends MraidEvent {
    public final int errorType;
    public final RenderProcessGoneDetail detail;
    public final int code;
    public final String description;
    public final boolean mainFrame;
    public final String url;
    public final ComponentError error;

    public ErrorEvent(int errorType, RenderProcessGoneDetail detail, int code, String description,
                      boolean mainFrame, String url) {
        this.errorType = errorType;
        this.detail = detail;
        this.code = code;
        this.description = description;
        this.mainFrame = mainFrame;
        this.url = url;
        this.error = null;
    }

    public ErrorEvent(ComponentError error) {
        this.errorType = 6;
        this.detail = null;
        // Code and description are copied from the error, so readers of these fields need not know
        // which constructor ran; a null error throws NullPointerException here.
        this.code = error.getErrorCode();
        this.description = error.getMessage();
        // For SDK errors mainFrame is always true and url always null.
        this.mainFrame = true;
        this.url = null;
        this.error = error;
    }

    @Override
    public int getType() {
        return error != null ? COMPONENT_ERROR : ERROR;
    }
}

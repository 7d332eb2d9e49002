/*
 * Base of every command in this package; subclasses only choose a type constant and carry their
 * own data.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * A command for MraidAdView.dispatchCommand. The type is the command's place (from 1) in the
 * dispatcher's switch, which reads it through EnumUtils.ordinal.
 */
public abstract class MraidEvent {
    /**
     * Several classes share a value, for example PageFinishedEvent uses LOAD_FINISHED and
     * UrlOverrideEvent uses OPEN_IN_BROWSER, so the type alone does not name the class.
     */
    public static final int LOAD_FINISHED = 1;
    public static final int ERROR = 2;
    public static final int CLOSE_EXPANDED = 3;
    public static final int REFRESH_STATE = 4;
    public static final int CLOSE_RESIZED = 5;
    public static final int COMPONENT_ERROR = 6;
    public static final int DISPLAY = 7;
    public static final int OPEN_URL = 8;
    public static final int OPEN_IN_BROWSER = 9;
    public static final int EXPAND_SHOWN = 10;
    public static final int BRIDGE_STATE = 11;
    public static final int CALLBACK = 12;
    public static final int LAYOUT_UPDATE = 13;
    public static final int LOAD_URL = 14;

    public abstract int getType();

    @Override
    public String toString() {
        // Gives text such as OpenUrlEvent(8) for logs.
        return getClass().getSimpleName() + "(" + getType() + ")";
    }
}

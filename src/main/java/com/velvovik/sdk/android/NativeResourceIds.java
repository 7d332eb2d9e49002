/*
 * Copies a view id from the app's generated resources into this package, so the native renderer
 * can find that view.
 */
package com.velvovik.sdk.android;

/** Ids of the native ad templates that the renderer looks up itself. */
public final class NativeResourceIds {
    /** The line between headline and body of the small template, shown only with a body. */
    public static final int cas_native_body_divider =
            com.norritec.meet.call.people.livechat.R.id.cas_native_body_divider;

    private NativeResourceIds() {
    }
}

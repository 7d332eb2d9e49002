/*
 * Holds the raw resource id as a constant in this package, read from the app's generated
 * resources.
 */
package com.velvovik.sdk.android;

/**
 * The SDK's raw resources, which live in the app's resources: cas_keep keeps the bundled
 * cas_settings files from resource shrinking, and names the package they are in.
 */
public final class RawResources {
    public static final int cas_keep = com.norritec.meet.call.people.livechat.R.raw.cas_keep;

    private RawResources() {
    }
}

// Stand-in for com.facebook.appevents.p_2 (Facebook SDK, R8 name of the app-events flush reason).
package com.facebook.appevents;

public final class p_2 {
}

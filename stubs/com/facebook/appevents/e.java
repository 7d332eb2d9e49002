// Stand-in for com.facebook.appevents.e (Facebook SDK, R8 name of an app event): one logged app event.
package com.facebook.appevents;

public class e {
}

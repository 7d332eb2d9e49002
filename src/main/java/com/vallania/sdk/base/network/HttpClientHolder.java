/*
 * Keeps one static z instance, created when the class loads and shared by every user.
 */
package com.vallania.sdk.base.network;

import com.vallania.sdk.okhttp3.z;

/**
 * The HTTP client click URLs' redirects are followed with.
 */
public abstract class HttpClientHolder {
    public static final z client = new z();
}

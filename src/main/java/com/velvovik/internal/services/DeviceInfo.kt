package com.velvovik.internal.services

/** The device as bid requests describe it. */
class DeviceInfo {
    /** The HTTP user agent of the runtime, null when it has none. */
    val userAgent: String?
        get() = System.getProperty("http.agent")
}

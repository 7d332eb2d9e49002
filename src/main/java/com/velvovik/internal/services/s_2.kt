/*
 * A mutable holder whose fields start empty (null or 0) until they are set; nothing here fills or
 * checks them.
 */
package com.velvovik.internal.services

/**
 * What the device tells about itself once asked: its app set id and scope, once Play services
 * told them, and the web view's user agent, null until known (readers fall back to their own).
 */
class s_2 {
    @JvmField
    var e: String? = null

    @JvmField
    var f: Int = 0

    @JvmField
    var userAgent: String? = null
}

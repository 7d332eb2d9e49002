package com.velvovik.internal.services

/** The device's app set id and its scope, once Play services told them. */
class s_2 {
    @JvmField
    var e: String? = null

    @JvmField
    var f: Int = 0
}

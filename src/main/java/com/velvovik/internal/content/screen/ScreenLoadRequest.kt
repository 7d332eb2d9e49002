package com.velvovik.internal.content.screen

/** A load request for a full-screen format under the name some classes use. */
typealias ScreenLoadRequest = ScreenAdRequest

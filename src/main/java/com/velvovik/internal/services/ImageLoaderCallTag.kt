package com.velvovik.internal.services

import okhttp3.Call

/** An image load of a native ad view, kept as the view's tag so that binding a new ad cancels it. */
class ImageLoaderCallTag(@JvmField var c_3: Call?)

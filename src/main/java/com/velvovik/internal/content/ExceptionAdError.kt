package com.velvovik.internal.content

/** An error caused by an exception, under the name some classes use. */
internal typealias ExceptionAdError = CauseAdError

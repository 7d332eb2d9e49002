package com.velvovik.adapters.exchange.rendering.loading

/** A swappable weak reference under the name some classes use. */
typealias LoadingHolder = ReferenceHolder

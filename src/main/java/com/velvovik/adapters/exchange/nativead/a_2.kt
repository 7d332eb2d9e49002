package com.velvovik.adapters.exchange.nativead

/** The exchange's native ad state that the merged helper class e keeps a slot for. */
class a_2

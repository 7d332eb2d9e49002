/*
 * Views LoadingState.reference as a weak reference to a native view. The cast checks only
 * WeakReference, so a reference to another kind of object fails only when its get result is used
 * as a CASNativeView.
 */
package com.velvovik.internal.content.nativead

import com.velvovik.adapters.exchange.rendering.loading.LoadingState
import com.velvovik.sdk.nativead.CASNativeView
import java.lang.ref.WeakReference

/** The view a native content was rendered in, as its loading state holds it (weakly). */
@Suppress("UNCHECKED_CAST")
internal var LoadingState.renderedView: WeakReference<CASNativeView>?
    get() = reference as WeakReference<CASNativeView>?
    set(value) {
        reference = value
    }

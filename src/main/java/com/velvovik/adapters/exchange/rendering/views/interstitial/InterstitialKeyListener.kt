/*
 * Returns true for the back key on both press and release, which consumes it; any other key
 * returns false and reaches the dialog as usual.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps the back key from closing an interstitial dialog: the ad's close button closes it. */
class InterstitialKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}

package util

import android.view.View
import android.view.ViewGroup

/** Takes the view out of its parent, if it has one, so it can be added elsewhere. */
fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

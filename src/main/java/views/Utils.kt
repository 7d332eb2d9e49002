package views

import android.view.View
import android.view.ViewGroup

/** View helpers of the native ad binders. */
object Utils {
    /** Takes the view out of the parent it still has, so it can be added elsewhere. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

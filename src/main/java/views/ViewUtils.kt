package views

import android.view.View
import android.view.ViewGroup

/** View helpers of the ad SDK. */
object ViewUtils {
    /** Readies an ad's view to be added to a container: it leaves the parent it still has. */
    @JvmStatic
    fun prepare(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

package utils

import android.content.Context
import kotlin.math.roundToInt

/** The size in dp as pixels of the context's display (320 dp at density 2.0 is 640 px). */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

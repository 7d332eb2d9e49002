/*
 * Runs one of three background jobs, picked by the mode given at construction, and casts the
 * stored source back to the type that mode needs. Mode 1 trims a journal cache under its lock and
 * may rebuild it. Mode 0 renders a weakly held view into a small Base64 JPEG string. Any other
 * mode downloads an image from a URL and returns it as a BitmapDrawable. The mode and the source
 * type must agree, or the cast in call throws ClassCastException.
 */
package app.elratec

class BackgroundImageTask : java.util.concurrent.Callable<Any?> {
	private val mode: kotlin.Int
	private val source: Any?

	constructor(param: Any?, mode: Int) {
		this.mode = mode
		this.source = param
	}

	constructor(rootView: android.view.View) {
		this.mode = 0
		// The weak reference lets the view be collected while the task waits; a collected view
		// yields an empty string.
		this.source = java.lang.ref.WeakReference(rootView)
	}

	@Throws(java.io.IOException::class)
	override fun call(): Any? {
		when (mode) {
			1 -> {
				val receiver: cache.JournalCache = this.source as cache.JournalCache
				// Holding the cache's lock keeps trim, the rebuild check and the pendingOpCount
				// reset together against other code that synchronizes on the same cache; with a
				// null writer nothing runs.
				synchronized(receiver) {
					if (receiver.writer != null) {
						receiver.trim()
						if (receiver.shouldRebuild()) {
							receiver.rebuild()
							receiver.pendingOpCount = 0
						}
					}
				}
				return null
			}
			0 -> {
				val view = (this.source as java.lang.ref.WeakReference<*>).get() as android.view.View?
				return if (view == null || view.width == 0 || view.height == 0) "" else {
					val createBitmap: android.graphics.Bitmap =
						android.graphics.Bitmap.createBitmap(
							view.width,
							view.height,
							android.graphics.Bitmap.Config.RGB_565
						)
					view.draw(android.graphics.Canvas(createBitmap))
					val byteArrayOutputStream: java.io.ByteArrayOutputStream =
						java.io.ByteArrayOutputStream()
					// RGB_565 drops alpha, and JPEG quality 10 keeps the encoded string short.
					createBitmap.compress(
						android.graphics.Bitmap.CompressFormat.JPEG,
						10,
						byteArrayOutputStream
					)
					android.util.Base64.encodeToString(
						byteArrayOutputStream.toByteArray(),
						android.util.Base64.NO_WRAP
					)
				}
			}
			else -> {
				val bitmap = android.graphics.BitmapFactory.decodeStream(
					com.google.firebase.perf.network.FirebasePerfUrlConnection.openStream(
						this.source as java.net.URL
					)
				)
				// decodeStream yields null for data it cannot decode; the safe call then skips the
				// density, and the drawable is built around null.
				bitmap?.density = android.util.DisplayMetrics.DENSITY_DEFAULT
				return android.graphics.drawable.BitmapDrawable(
					android.content.res.Resources.getSystem(),
					bitmap
				)
			}
		}
	}
}

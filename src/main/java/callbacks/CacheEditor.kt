/*
 * Each instance holds three untyped fields, and what they mean depends on which constructor built
 * it. It can be a disk-cache editor holding the cache, the entry and per-index written flags. It
 * can also hold an event source and an AdLoader, hold a request result with its exception and
 * bitmap, or be a view helper that registers a local broadcast receiver. Only the disk-cache form
 * can use getFile and commit. CallbackTask mode 0 changes registered on an editor reached through
 * its EditorHolder.
 */
package callbacks

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cache.CacheEntry
import cache.DiskCache
import com.facebook.internal.S_2
import com.facebook.internal.g0_2
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView
import util.EventSource
import java.io.File
import java.io.IOException

class CacheEditor {
    val owner: Any?
    val written: Any?
    val entry: Any?
    var registered: Boolean = false

    constructor(source: EventSource, loader: AdLoader) {
        owner = EditorHolder(this)
        written = source
        entry = loader
    }

    constructor(cache: DiskCache, entryState: CacheEntry) {
        owner = cache
        entry = entryState
        // A readable entry gets no flags; otherwise there is one flag per value index, so
        // valueCount 2 gives [false, false].
        written = if (entryState.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Here registered takes the caller's flag instead of the default false.
     */
    constructor(request: S_2, exception: Exception?, registeredFlag: Boolean, bitmap: Bitmap?) {
        entry = request
        written = exception
        registered = registeredFlag
        owner = bitmap
    }

    constructor(view: ProfilePictureView) {
        owner = view
        g0_2.T()
        entry = com.facebook.h(this, 0.toByte())
        val broadcastManager =
            LocalBroadcastManager.getInstance(com.facebook.o_2.a())
        written = broadcastManager
        // registered is still false at this point, so every construction registers the receiver
        // once.
        if (!registered) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            broadcastManager.registerReceiver(entry as BroadcastReceiver, filter)
            registered = true
        }
    }

    constructor(button: LoginButton) {
        owner = button
        g0_2.T()
        entry = com.facebook.h(this)
        val broadcastManager =
            LocalBroadcastManager.getInstance(com.facebook.o_2.a())
        written = broadcastManager
        if (!registered) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
            broadcastManager.registerReceiver(entry as BroadcastReceiver, filter)
            registered = true
        }
    }

    @Throws(IOException::class)
    fun commit() {
        // This throws ClassCastException unless the editor was built from a DiskCache.
        DiskCache.completeEdit(owner as DiskCache, this, false)
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    fun getFile(): File {
        synchronized(owner as DiskCache) {
            val entry1 = entry as CacheEntry
            // Only the editor currently assigned to the entry may hand out its file; a stale
            // editor is rejected.
            if (entry1.currentEditor !== this) {
                throw IllegalStateException()
            }
            // For a new entry, index 0 is marked written, which matches the constructor creating
            // the flag array only when the entry is not readable.
            if (!entry1.readable) {
                (this.written as BooleanArray)[0] = true
            }
            val dirty = entry1.dirtyFiles[0]
            (owner as DiskCache).directory.mkdirs()
            return dirty
        }
    }
}

/*
 * Holds four untyped slots (current, handle, store, pending) whose meaning depends on which
 * constructor ran and which method reads them. In the engine-resource role, register keeps one
 * ResourceCleaner per key in a map tied to a reference queue, and onEntryReleased removes it and
 * hands a rebuilt EngineResource to the listener in current. In the ad-queue role, loadAd lets one
 * AdLoadRequest run at a time under a lock on handle, queuing others in store and native-format
 * loaders in pending. storePicture, checkTimeout and reportError cast handle or store to a tag, an
 * AdConfiguration or a ContentLoader, so callers must fill those slots with matching types first.
 */
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.applovin.impl.E_2
import com.bumptech.glide.n_2
import com.velvovik.adapters.exchange.ExchangeLogger
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader
import com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.sdk.AdFormat
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import core.Utils
import engine.EngineResource
import engine.Key
import engine.ResourceCleaner
import engine.ResourceListener
import engine.ThreadPoolFactory
import tracking.UrlTracker
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.ReferenceQueue
import java.net.URL
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AdContentManager {

    /**
     * Either the ResourceListener that onEntryReleased notifies, or the AdLoadRequest that loadAd
     * is currently running.
     */
    @JvmField
    var current: Any? = null

    /**
     * Each method casts this to what it needs: the executor in mode 5, the monitor loadAd locks,
     * the log tag for storePicture, or the ContentLoader for reportError.
     */
    @JvmField
    var handle: Any? = null

    /**
     * Either the key-to-ResourceCleaner HashMap, the ArrayDeque of waiting requests, or the
     * AdConfiguration read by checkTimeout.
     */
    @JvmField
    var store: Any? = null

    /**
     * Either the ReferenceQueue given to each ResourceCleaner in mode 5, or the list of
     * native-format loaders collected by loadAd.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Leaves every slot null, so the caller must assign whatever slot a method casts before
     * calling that method.
     */
    constructor()

    // Mode 5 tracks engine resources; every other mode queues ad load requests.
    constructor(mode: Int) {
        when (mode) {
            5 -> {
                // store, pending and handle are all set before the n_2 task is started on this
                // single thread, so the task sees them already filled.
                val executor: Executor = Executors.newSingleThreadExecutor(ThreadPoolFactory())
                store = HashMap<Any?, Any?>()
                pending = ReferenceQueue<Any?>()
                handle = executor
                executor.execute(n_2(this, 9))
            }
            else -> {
                // A fresh object used only as the monitor that loadAd synchronizes on.
                handle = Any()
                store = ArrayDeque<Any?>()
                pending = ArrayList<Any?>()
            }
        }
    }

    /**
     * Synchronized on this, like the block in onEntryReleased. When the key already had an entry,
     * the replaced cleaner has its resource nulled and its reference cleared, so it no longer
     * holds the resource.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun register(key: Key?, resource: EngineResource?) {
        val ref = ResourceCleaner(key, resource, pending as ReferenceQueue<EngineResource>?)
        val removed = (store as HashMap<Any?, Any?>).put(key, ref) as ResourceCleaner?
        if (removed != null) {
            removed.resource = null
            removed.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onEntryReleased(entry: ResourceCleaner) {
        val res = synchronized(this) {
            (store as HashMap<Any?, Any?>).remove(entry.key)
            // This return leaves the whole method, so uncached entries, and entries whose resource
            // register nulled, notify no one.
            if (!entry.isCached) {
                return
            }
            entry.resource ?: return
        }
        // The listener is called after the synchronized block has ended.
        val listener = current as ResourceListener
        val toNotify = EngineResource(
            res,
            true,  /*isMemoryCacheable=*/false,
            entry.key,
            listener
        )
        listener.onResourceReleased(entry.key, toNotify)
    }

    /**
     * Downloads imgUrl into the shared Pictures folder, naming the file with the MD5 hex of the
     * URL plus the URL's extension. On Android Q and later it writes through a MediaStore row;
     * earlier versions write a File directly.
     */
    @Throws(IOException::class)
    fun storePicture(imgUrl: String?) {
        val isExternalStorageAvailable: Boolean
        val isExternalStorageWriteable: Boolean
        val state = Environment.getExternalStorageState()

        // Only MEDIA_MOUNTED passes the check below; read-only media counts as available but not
        // writable, so it also fails.
        if (Environment.MEDIA_MOUNTED == state) {
            isExternalStorageAvailable = true
            isExternalStorageWriteable = true
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            isExternalStorageAvailable = true
            isExternalStorageWriteable = false
        } else {
            // Any other state: we can neither read nor write
            isExternalStorageAvailable = false
            isExternalStorageWriteable = false
        }
        val tag = handle as String?
        if (isExternalStorageAvailable && isExternalStorageWriteable) {
            var encryptedName: String
            if (ViewIds.isNotBlank(imgUrl)) {
                try {
                    // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                    // 32-character name (byte 0x0a gives "0a"). A blank URL or a missing algorithm
                    // leaves the name empty.
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(imgUrl!!.toByteArray())
                    val bytes = digest.digest()
                    val builder = StringBuilder()
                    for (b in bytes) {
                        builder.append(String.format("%02x", b))
                    }
                    encryptedName = builder.toString()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    encryptedName = ""
                }
            } else {
                encryptedName = ""
            }
            var formatImg = ""
            if (imgUrl != null) {
                // The extension is taken from the last dot in the final path segment, dot
                // included. For example, a URL ending in /img/banner.png gives ".png", so the file
                // becomes the 32-hex name followed by .png.
                val lastPathSegment = Uri.parse(imgUrl).lastPathSegment
                if (lastPathSegment != null) {
                    val lastIndexOf = lastPathSegment.lastIndexOf(".")
                    if (lastIndexOf != -1) {
                        formatImg = lastPathSegment.substring(lastIndexOf)
                    }
                }
            }
            val fullFileName: String = if (!TextUtils.isEmpty(formatImg)) {
                "$encryptedName$formatImg"
            } else {
                encryptedName
            }
            var out: OutputStream? = null
            var discard: (() -> Unit)? = null
            // On Q and later the item is inserted under Pictures with the computed display name;
            // discard deletes that row if the download cannot start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val context = Utils.getContext()
                if (context == null) {
                    ExchangeLogger.log(2, tag, "getOutPutStreamForQ: Failed. Context is null")
                } else {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues()
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fullFileName)
                    val imageUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (imageUri == null) {
                        ExchangeLogger.log(2, tag, "Could not save content uri")
                    } else {
                        out = resolver.openOutputStream(imageUri)
                        discard = { resolver.delete(imageUri, null, null) }
                    }
                }
            } else {
                // Before Q the Pictures directory is created if it is missing and the file is
                // opened directly; discard deletes the file.
                val target =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                target.mkdirs()
                val file = File(target, fullFileName)
                out = FileOutputStream(file)
                discard = { file.delete() }
            }
            // A null stream, from a missing context or a failed insert, logs and returns before
            // any download.
            if (out == null) {
                ExchangeLogger.error(tag, "Could not get Outputstream to write file to")
                return
            }
            // If the connection cannot be opened, the output is closed and the target is discarded
            // before the exception is rethrown, so no empty image entry remains.
            val input = try {
                val urlConn = FirebasePerfUrlConnection.instrument(URL(imgUrl).openConnection()) as URLConnection
                BufferedInputStream(urlConn.inputStream)
            } catch (e: Exception) {
                try {
                    out.close()
                } catch (_: IOException) {
                }
                discard?.invoke()
                throw e
            }
            // The whole download is gathered in memory in 1 KiB reads and then written in one
            // call. The finally block closes all three streams whether the copy succeeds or
            // throws.
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(1024)
            val writeTo: OutputStream = BufferedOutputStream(out)
            try {
                while (true) {
                    val nRead = input.read(data, 0, 1024)
                    if (nRead == -1) {
                        break
                    }
                    buffer.write(data, 0, nRead)
                }
                writeTo.write(buffer.toByteArray())
            } finally {
                buffer.close()
                input.close()
                writeTo.close()
            }
        } else {
            ExchangeLogger.error(tag, "storePicture: Failed. External storage is not available")
        }
    }

    /**
     * Does nothing without a config. Otherwise it multiplies the timeout by 1000 and compares it
     * with the elapsed milliseconds: timeout 5 allows up to 5000 ms, and 5001 ms trips it. Once
     * tripped, it throws AdRenderException(6) whether or not the error URL was sent.
     */
    @Throws(AdRenderException::class)
    fun checkTimeout(timeElapsedMS: Long, url: String?) {
        val config = store as AdConfiguration?
        // timeout is configured in seconds
        if (config != null && timeElapsedMS > config.timeout * 1000) {
            if (UrlTracker.getInstance() != null && url != null) {
                // The trim removes leading and trailing characters up to space, control characters
                // included. [ERRORCODE] is replaced before sending, and any failure to send is
                // swallowed so the throw still happens.
                val trimmed = url.trim { it <= ' ' }
                if (trimmed.isNotEmpty()) {
                    val errorUrl = trimmed.replace("[ERRORCODE]", E_2.a(6).toString())
                    try {
                        val urls = ArrayList<String>(1)
                        urls.add(errorUrl)
                        UrlTracker.sendUrls(urls)
                    } catch (_: Throwable) {
                    }
                }
            }
            throw AdRenderException(6)
        }
    }

    /**
     * When no request is current, this one becomes current and starts loading. Otherwise it is
     * queued once in store, and the method logs the queue size and returns. A native-format loader
     * is also added to pending whenever its request is made current or newly queued.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadAd(loader: BaseAdLoader, main: MainAdAdapter) {
        val request = loader.request
        val isNativeFormat = request.format == AdFormat.NATIVE
        request.setLoadCallback(loader)

        var queued = false
        // handle!! throws if handle is null. The lock makes the read and set of current, and the
        // queue update, atomic across threads.
        synchronized(handle!!) {
            val currentRequest = current as AdLoadRequest?
            if (currentRequest == null) {
                current = request
                if (isNativeFormat) {
                    (pending as ArrayList<Any?>).add(loader)
                }
            } else if (currentRequest !== request) {
                val queue = store as ArrayDeque<Any?>
                // contains keeps a request from waiting twice. queued is set even when the request
                // was already waiting, so the caller still returns without starting it.
                if (!queue.contains(request)) {
                    queue.add(request)
                    if (isNativeFormat) {
                        (pending as ArrayList<Any?>).add(loader)
                    }
                }
                queued = true
            }
        }

        if (queued) {
            com.bumptech.glide.c.d(
                request,
                "Another ad is already in the process of loading. The next loading will continue after the current one is completed. In queue "
                        + (store as ArrayDeque<Any?>).size,
                3
            )
            return
        }
        // A throw while starting is reported through onLoadFailed and dispatchLoad is skipped;
        // dispatchLoad runs only after startLoad returns normally.
        try {
            request.setLoadCallback(loader)
            request.startLoad()
        } catch (e: Throwable) {
            loader.onLoadFailed(
                request,
                CauseAdError("Load ad content", e)
            )
            return
        }
        loader.dispatchLoad(main)
    }

    /**
     * Wraps message in AdRenderException and passes it to the ContentLoader held in handle.
     */
    fun reportError(message: String?) {
        val error = AdRenderException(message)
        (handle as ContentLoader).notifyError(error)
    }

    companion object {
        @JvmStatic
        fun getOrientation(): Int {
            val context = Utils.getContext()
            return context?.resources?.configuration?.orientation ?: 0
        }
    }
}

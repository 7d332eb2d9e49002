/*
 * Holds unrelated stateless helpers for serialization casts, coroutine waiting on Tasks, integer
 * conversions, indicator measurement and ad-mediation setup. The only mutable state here is the
 * cached reflective class in unityPlayerClass. The mediation helpers read the shared AdapterSource
 * tables, and disableAdapters writes them while holding the lock on AdapterSource.g_3.
 * setInternalSetting depends on getInternalProperty to resolve a key before it writes the value,
 * and applyDebugSettings calls setInternalSetting once per setting.
 */
package helpers

import android.util.Log

import animation.AnimationType.DROP

import checks.Conditions

import com.applovin.impl.c5
import com.applovin.impl.v3_2
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.core.MaxAdapterHelper.Companion as e
import com.velvovik.internal.content.AbstractExtras as h
import com.velvovik.internal.mediation.AdapterSource
import com.velvovik.internal.services.AppServices as k
import com.velvovik.mediation.core.AdContext as j
import com.cleversolutions.ads.AdError
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.F_2
import com.google.common.util.concurrent.J_2
import com.google.common.util.concurrent.Z_2
import com.mbridge.msdk.out.BaseExtraInterfaceForHandler

import coroutines.SuspendedContinuation

import encoding.PickerFormatter
import encoding.PickerValueChangeListener

import formatting.Formats

import indicator.Orientation.HORIZONTAL

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import json.JsonDecoder
import json.JsonEncoder

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import org.json.JSONObject

import sdkaccess.AppLovinInternals

object MiscUtils {
    fun asJsonDecoder(decoder: PickerFormatter): JsonDecoder {
        // A safe cast that fails with IllegalStateException, naming the runtime class of the
        // decoder that was actually passed.
        return decoder as? JsonDecoder
            ?: throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    /**
     * This mirrors asJsonDecoder for encoders.
     */
    fun asJsonEncoder(encoder: PickerValueChangeListener): JsonEncoder {
        return encoder as? JsonEncoder
            ?: throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }

    fun asIntList(vararg values: Int): List<Int> {
        // With no arguments it returns the shared empty list and never builds the wrapper.
        if (values.isEmpty()) return Collections.emptyList()
        // The wrapper covers the whole vararg array, from index 0 to values.size.
        return primitives.ClickRouterListener(values, 0, values.size)
    }

    // Returns at once when the task has already finished, otherwise suspends until it completes.
    suspend inline fun <T> awaitTask(task: Task<T>): T {
        // For a task that has already completed, the checks run in a fixed order: a stored
        // exception is thrown first, then cancellation, and only after that is the result read.
        if (task.isComplete) {
            val exception = task.exception
            if (exception != null) throw exception
            if (task.isCanceled) throw CancellationException("Task $task was cancelled normally.")
            return task.result
        }
        // Whatever getResult returns is passed back by suspendCoroutineUninterceptedOrReturn, so
        // it must be either the suspend marker or an immediate value.
        return suspendCoroutineUninterceptedOrReturn { cont ->
            val continuation = SuspendedContinuation(1, cont.intercepted())
            continuation.prepare()
            // The completion listener wraps the continuation, so it can resume the continuation
            // when the task finishes.
            task.addOnCompleteListener(tasks.CompleteCallbackListener.executor, tasks.ClickRouterListener(continuation))
            continuation.getResult()
        }
    }

    inline fun createProxy(clazz: Class<*>, handler: InvocationHandler?): Any? {
        // A null handler gives null, and no proxy is created.
        if (handler == null) return null
        val loader = MiscUtils::class.java.classLoader
        val proxyInterfaces = arrayOf(clazz)
        // newProxyInstance only accepts interfaces, so a class that is not an interface throws
        // IllegalArgumentException there.
        return clazz.cast(Proxy.newProxyInstance(loader, proxyInterfaces, handler))
    }

    inline fun checkedToInt(value: Long): Int {
        val i = value.toInt()
        // The value must survive a round trip. 3_000_000_000L becomes -1294967296 as an Int, which
        // differs from the input, so the check is given false.
        Conditions.checkArgument(i.toLong() == value, "Out of range: %s", value)
        return i
    }

    /**
     * Reads the first four bytes as a big-endian Int. Bytes 01 02 03 04 give 0x01020304, which is
     * 16909060; any bytes after the fourth are ignored.
     */
    fun readBigEndianInt(bs: ByteArray): Int {
        require(bs.size >= 4) { Formats.format("array too small: %s < %s", bs.size, 4) }
        // The first byte is not masked, because shifting left by 24 pushes its sign-extension bits
        // out of the Int.
        return bs[0].toInt().shl(24) or
                bs[1].toInt().and(255).shl(16) or
                bs[2].toInt().and(255).shl(8) or
                bs[3].toInt().and(255)
    }

    /**
     * A null config measures as 0. Otherwise the result is the value from the chosen branch plus
     * the horizontal or vertical padding, depending on orientation.
     */
    fun measureItem(config: indicator.CompleteCallbackListener?, position: Int): Int =
        when {
            config == null -> 0
            config.orientation() == HORIZONTAL -> {
                val measureWidth: Int = if (config.orientation() == HORIZONTAL) computeOffset(config, position)
                    else config.radius * if (config.animationType() == DROP) 3 else 1
                measureWidth + config.horizontalPadding
            }
            else -> {
                val measureHeight: Int =
                    if (config.orientation() == HORIZONTAL) config.radius * if (config.animationType() == DROP) 3 else 1
                    else computeOffset(config, position)
                measureHeight + config.verticalPadding
            }
        }

    /**
     * Walks indicator positions 0 to count-1, building up an offset through advanceOffset. Each
     * position ends at radius + spacing/2 + offset; for position 0 with radius 10 and spacing 6,
     * that is 10 + 3 + 0 = 13.
     */
    fun computeOffset(config: indicator.CompleteCallbackListener, position: Int): Int {
        var offset = 0
        var currentSamples = 0
        val samplesPerPixel = config.count
        val cellSize = config.radius
        val margin = config.spacing
        val transitionSize = config.stroke
        while (currentSamples < samplesPerPixel) {
            val innerPadding = margin / 2
            val maxSamples = cellSize + innerPadding + offset
            if (position == currentSamples) return maxSamples
            offset = ui.DialogWindowHelper.advanceOffset(
                cellSize,
                transitionSize,
                innerPadding,
                maxSamples,
            )
            currentSamples++
        }
        // A position outside 0 to count-1 gets the total offset, plus twice the radius when the
        // animation type is DROP.
        return if (config.animationType() == DROP) offset + cellSize * 2
        else offset
    }

    fun wrapExecutor(executor: Executor, future: J_2): Executor {
        // The executor is returned as is when it is the same instance as F_2.INSTANCE; any other
        // executor is wrapped together with the future.
        return if (executor === F_2.INSTANCE) executor else Z_2(executor, future)
    }

    /**
     * Saturates instead of truncating, so 3_000_000_000L becomes Int.MAX_VALUE and -3_000_000_000L
     * becomes Int.MIN_VALUE.
     */
    fun clampToInt(value: Long): Int {
        return when {
            value > 2147483647L -> Int.Companion.MAX_VALUE
            value < -2147483648L -> Int.Companion.MIN_VALUE
            else -> value.toInt()
        }
    }

    @JvmField
    var unityPlayerClass: Class<*>? = null

    fun sendUnityMessage(target: String, message: String) {
        try {
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
            }
            // The method is looked up on every call. Because it is invoked with the class object
            // as receiver, it must be static.
            unityPlayerClass!!.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                .invoke(unityPlayerClass, "UnityFacebookSDKPlugin", target, message)
        } catch (e: Exception) {
            // Any failure, such as the class being absent, is logged and not rethrown.
            Log.e("G4.b", "Failed to send message to Unity", e)
        }
    }

    /**
     * The wrapper type is copied straight from its start-to-end slice. Any other collection is
     * converted element by element with toInt, which truncates fractional values.
     */
    fun toIntArray(collection: Collection<out Number>): IntArray =
        if (collection is primitives.ClickRouterListener) java.util.Arrays.copyOfRange(
            /* original  = */ collection.array, /* from = */ collection.start, /* to = */ collection.end
        ) else collection.toTypedArray().map { it.toInt() }.toIntArray()

    @Throws(ClassNotFoundException::class)
    fun getInternalProperty(key: String): c5? {
        // Loading v3_2 by name first initializes that class before c5.a is queried.
        Class.forName(v3_2::class.java.name)
        val property = c5.a(key)
        if (property != null)
            return property

        // A key that is not found logs a warning and returns null instead of throwing.
        Log.w("CAS.AI_C", "Internal property '" + key + "' not found")
        return null
    }

    /**
     * Looks the id up in i_2 first. Only ids above 33 get a second lookup in h, and any remaining
     * miss, including a negative id, resolves to AdapterSource.j.
     */
    fun getAdapterById(id: Int): AdapterSource =
        (AdapterSource.i_2.getOrNull(id))
            ?: if (id > 33)
                (AdapterSource.h.getOrNull(id)) ?: AdapterSource.j
            else AdapterSource.j

    /**
     * Returns the first entry in h whose c_3 or d equals name, skipping null slots. It returns
     * null when nothing matches.
     */
    fun findAdapterByName(name: String): AdapterSource? {
        for (element in AdapterSource.h) {
            if (element == null) continue
            if (element.c_3 == name) return element
            if (element.d == name) return element
        }
        return null
    }


    fun toAdError(s: String?): AdError {
        // A null message maps to NO_FILL, and so do the listed empty-result strings.
        return when (s) {
            null -> AdError.NO_FILL
            "init error",
            "EXCEPTION_IV_RECALLNET_INVALIDATE", -> AdError.NOT_INITIALIZED
            "EXCEPTION_UNIT_NOT_FOUND",
            "unit not found app",
            "EXCEPTION_UNIT_NOT_FOUND_IN_APP", -> AdError(10, "The unitID not found for the App")
            "EXCEPTION_APP_NOT_FOUND" -> AdError(10, "The appId not registered")
            "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" -> AdError(10, "PlacementId is invalid")
            "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> AdError(10, "AdUnit created with wrong Bidding type")
            "EXCEPTION_UNIT_ADTYPE_ERROR" -> AdError(10, "The ad type of the unitID is invalid")
            "EXCEPTION_RETURN_EMPTY",
            "has no bid" -> AdError.NO_FILL
            "EXCEPTION_SIGN_ERROR" -> AdError(10, "AppID and appKey do not match correctly")
            "APP ALREADY INSTALLED" -> AdError(2, "App already installed")
            else -> if (s.contains("no ads available can show")
                || s.contains("no ads available")
                || s.contains("no server ads available")
                || s.contains("no ads source")
                || s.contains("load no ad")
            ) AdError.NO_FILL
            else if (s.contains("Network error")
                || "network exception".equals(s, true)
            ) AdError.NO_CONNECTION
            else AdError(0, s)
        }
    }


    /**
     * Produces one character per i_2 slot: '1' when b() is true, and '0' for a null slot or false.
     * Three slots that are enabled, null and disabled give "100".
     */
    fun getEnabledMask(): String {
        val length = AdapterSource.i_2.size
        val log2StorageBuffer = CharArray(length) { i ->
            val item = AdapterSource.i_2[i]
            if (item?.b() == true) '1' else '0'
        }
        return String(log2StorageBuffer)
    }

    /**
     * The receiver must be both an AdLoadRequest and an h, or a cast throws. With the label
     * "main", "main_native_placement" is tried before "main_placement".
     */
    fun j.getNativePlacement(): String? {
        val nativeAd = this as com.velvovik.internal.content.nativead.AdLoadRequest
        val content = this as h
        return (content
            .getString(nativeAd.label + "_native_placement"))
            ?: content.getString(nativeAd.label + "_placement")
    }

    fun applyDebugSettings() {
        // Nothing happens until the SDK instance exists.
        val adapter = e.appLovinSdk ?: return
        // Each setting goes through setInternalSetting, which catches its own failures, so a
        // failing key does not stop the later ones.
        setInternalSetting("mra_af", "", adapter)
        setInternalSetting("mra", -1, adapter)
        setInternalSetting("teouauiidb", false, adapter)
        setInternalSetting("susaode", false, adapter)
        setInternalSetting("auto_init_mediation_debugger", false, adapter)
    }

    fun j.applyWatermark(handler: BaseExtraInterfaceForHandler) {
        try {
            val watermark = (this as com.velvovik.internal.content.nativead.AdLoadRequest).getExtra("google_watermark")
            // The extra is passed on only when it is present, wrapped as a string under the
            // "watermark" key.
            if (watermark != null) {
                handler.setExtraInfo(JSONObject().put("watermark", watermark.toString()))
            }
        } catch (t: Throwable) {
            // Any throwable, including a failed cast, is passed to c.d with its stack trace text
            // at WARN level.
            com.bumptech.glide.c.d(
                /* contextService = */ this,
                /* message = */ "Failed to apply watermark " + Log.getStackTraceString(t),
                /* level = */ Log.WARN
            )
        }
    }

    fun setInternalSetting(key: String, value: Any?, sdk: AppLovinSdk) {
        try {
            // An unresolved key returns null, so nothing is written.
            getInternalProperty(key)?.let {
                val runtimePreferences = AppLovinInternals.coreOf(sdk).q0()
                runtimePreferences.a(it, value)
            }
        } catch (t: Throwable) {
            // Every throwable here is logged and dropped, including a ClassNotFoundException from
            // getInternalProperty.
            Log.w("CAS.AI_C", "Internal settings failed", t)
        }
    }

    inline fun disableAdapters(disabledBy: String, classNames: List<String>) {
        // The whole scan runs under the AdapterSource.g_3 lock, so the state writes for one call
        // happen together under it.
        synchronized(AdapterSource.g_3) {
            for (className in classNames) {
                for (element in AdapterSource.h) {
                    if (element == null) continue

                    // Either c_3 or d may match the class name.
                    if (element.c_3 == className || element.d == className) {
                        com.bumptech.glide.c.d(
                            /* contextService = */ k.logUnit,
                            /* message = */ element.c_3 + " Adapter disabled by " + disabledBy,
                            /* level = */ 3
                        )
                        element.f = AdapterSource.STATE_DISABLED
                        // Only the first matching entry in h is disabled for each name. Names with
                        // no match are ignored silently.
                        break
                    }
                }
            }
        }
    }
}

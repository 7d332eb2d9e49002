/*
 * Adapts one object to several callback interfaces: kind picks the branch each entry point takes,
 * and target and payload are cast to that branch's types. The listener callbacks a_9 and invoke
 * pass their arguments and index to a static helper. execute schedules a delivery context, and
 * onActivityResult delivers a result, then releases its launcher. A kind that no explicit test
 * matches reaches each method's last branch, so the casts there must fit.
 */
package adapters

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.vallania.sdk.video.exo.a2
import com.vallania.sdk.video.exo.analytics.a_2
import com.vallania.sdk.video.exo.analytics.b_2
import com.vallania.sdk.video.exo.analytics.d
import com.vallania.sdk.video.exo.b0_2
import com.vallania.sdk.video.exo.b2
import com.vallania.sdk.video.exo.h1_2
import com.vallania.sdk.video.exo.util.m_2
import delivery.DeliveryContext
import guard.ErrorReporterTarget
import kotlin.jvm.internal.Ref
import upload.UploadRunner
import yads.cj0
import yads.eq2
import yads.iw4
import yads.jw4
import yads.ne
import yads.p04
import yads.pe
import yads.tt3

/**
 * Forwards a callback to the handler selected by [kind], passing [index], [target] and [payload] along.
 */
class EventRouter(
    @JvmField val index: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : m_2, tt3, ErrorReporterTarget, ListenerSet.Event<Any?>, ActivityResultCallback<Any?> {

    /**
     * Kind 7 marks the activity-result case: the manager becomes target and the launcher holder
     * becomes payload.
     */
    constructor(callbackManager: com.facebook.k?, index: Int, launcher: Ref.ObjectRef<*>?) :
        this(index, callbackManager, launcher, 7)

    /**
     * Only reorders the arguments into the primary constructor.
     */
    constructor(target: Any?, payload: Any?, index: Int, kind: Int) : this(index, target, payload, kind)

    /**
     * Kind 0 goes to b0_2.a with index first. Every other kind goes to d.a with index third.
     */
    override fun a_9(o: Any?) {
        if ((kind) == 0) {
            val _this = target as b2?
            val _payload = payload as b2?
            val m = o as a2?
            b0_2.a(index, _this, _payload, m)
            return
        }
        val louter = target as a_2?
        val router = payload as h1_2?
        val m = o as b_2?
        d.a(louter, router, index, m)
    }

    /**
     * Ignores kind; target must be an UploadRunner or the cast throws. The payload context is
     * scheduled with index raised by one, so index 2 schedules 3, passing false.
     */
    override fun execute(): Any? {
        (target as UploadRunner).scheduler.schedule(
            payload as DeliveryContext?,
            index + 1, false
        )
        return null
    }

    /**
     * Kinds 2, 3 and 5 have their own branches. Any other kind, 0 and 7 included, reaches the
     * analytics branch, which casts target to EventTime and payload to MediaItem.
     */
    override fun invoke(listener: Any?) {
        if ((kind) == 2) {
            val louter = target as ne?
            val priorState = payload as p04?
            val m = listener as pe?
            cj0.a(louter, priorState, index, m)
            return
        }
        if ((kind) == 3) {
            val _this = target as jw4?
            val _payload = payload as jw4?
            val m = listener as iw4?
            eq2.a(index, _this, _payload, m)
            return
        }
        if ((kind) == 5) {
            val _this = target as Player.PositionInfo?
            val _payload = payload as Player.PositionInfo?
            val m = listener as Player.Listener?
            SimpleBasePlayer.H(index, _this, _payload, m)
            return
        }
        val p = target as AnalyticsListener.EventTime?
        val mediaItem = payload as MediaItem?
        val m = listener as AnalyticsListener?
        DefaultAnalyticsCollector.A(p, mediaItem, index, m)
    }

    /**
     * The payload and result casts are to non-null types, so a null holder or result throws. The
     * first element of the result is read as a Number and turned into an Int; the second is read
     * as a nullable Intent.
     */
    override fun onActivityResult(o: Any?) {
        val callbackManager = target as com.facebook.k?
        val launcher = payload as Ref.ObjectRef<ActivityResultLauncher<*>?>
        val result = o as Pair<*, *>
        // Fall back to a fresh manager when none was supplied.
        val manager = callbackManager ?: com.facebook.internal.k()
        (manager as com.facebook.internal.k).a(
            index, (result.first as Number).toInt(),
            result.second as Intent?
        )
        // The launcher is single-use: unregister it once the result has been delivered.
        launcher.element?.let { element ->
            synchronized(element) {
                // Unregistering and clearing happen together under the lock, so a later result
                // finds element null and skips this block.
                element.unregister()
                launcher.element = null
            }
        }
    }
}

/*
 * Bundles many small callbacks and store operations in one class: kind picks the branch, and owner
 * and data are cast to what that branch needs. apply runs SQL on the event tables. It either
 * prunes events that reached the attempt limit, or it loads a batch, tops it up from the other
 * priorities and attaches each event's metadata. execute deletes events by id or records
 * invalid-payload drops. initialize starts a session task guarded by a shared started flag, attach
 * wires a file into a rule entry, and the listener callbacks pass their arguments on to static
 * helpers.
 */
package app.storage

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import callback.FileCallback
import com.facebook.B_2
import com.facebook.internal.D
import com.vallania.sdk.video.exo.analytics.a_2
import com.vallania.sdk.video.exo.analytics.b_2
import com.vallania.sdk.video.exo.analytics.d
import com.vallania.sdk.video.exo.c2
import com.vallania.sdk.video.exo.j1_2
import com.vallania.sdk.video.exo.source.o_2
import com.vallania.sdk.video.exo.util.j
import com.vallania.sdk.video.exo.util.m_2
import com.vallania.sdk.video.exo.util.n_2
import com.vallania.sdk.video.exo.v2
import com.vallania.sdk.video.exo.video.y_2
import com.vallania.sdk.video.exo.w1_2
import com.vallania.sdk.video.exo.y1_2
import crash.ErrorReporter
import delivery.DeliveryContext
import guard.ErrorReporterTarget
import java.io.File
import java.util.HashMap
import java.util.HashSet
import logging.DropReason
import priority.Priority
import rules.RuleEntry
import rules.RuleMap
import session.SessionStarter
import session.SessionTask
import store.EventMetadata
import store.EventStore
import store.StoreFunction
import store.StoredEvent
import upload.UploadRunner
import yads.ao2
import yads.cc3
import yads.cj0
import yads.dc3
import yads.dw4
import yads.eq2
import yads.f06
import yads.h84
import yads.hc3
import yads.hi6
import yads.hw4
import yads.m16
import yads.mm0
import yads.mr5
import yads.my2
import yads.ne
import yads.os2
import yads.pe
import yads.rm0
import yads.su5
import yads.t04
import yads.ts3
import yads.tt3
import yads.ub0
import yads.um0
import yads.ut3
import yads.x85
import yads.ye6
import yads.yn0

/**
 * Runs one of several small tasks or callbacks, selected by [kind], on [owner] with [data].
 */
class EventTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val data: Any?
) : n_2, m_2, su5, ut3, tt3, cc3, mr5, x85, rm0, ErrorReporterTarget, StoreFunction, FileCallback,
    ListenerSet.Event<Any?> {
    /**
     * Kind 21 reads data as an IntArray. Any other kind reads it as a String, which selects a
     * different um0.a overload.
     */
    override fun a(index: Int, item: f06?, values: IntArray?): List<*>? {
        return if ((kind) == 21) {
            um0.a(owner as mm0?, data as IntArray?, index, item, values)
        } else um0.a(
            owner as mm0?, data as String?, index,
            item, values
        )
    }

    /**
     * Only kind 25 prunes. Any other kind loads a batch, so data must then be a DeliveryContext.
     */
    override fun apply(input: Any?): Any? {
        return if ((kind) == 25) {
            val db = input as SQLiteDatabase
            val store = owner as EventStore
            // The statement held in data runs first, so the count and delete below see its effect.
            db.compileStatement(data as String?).execute()
            // Report every transport whose events ran out of retries before they are deleted.
            val cursor = db.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                null as Array<String?>?
            )
            // The finally block closes the cursor even if recordDropped throws.
            try {
                while (cursor.moveToNext()) {
                    store.recordDropped(
                        cursor.getInt(0).toLong(), DropReason.MAX_RETRIES_REACHED,
                        cursor.getString(1)
                    )
                }
            } finally {
                cursor.close()
            }
            // The delete uses the same num_attempts >= 16 condition as the count, so the drops
            // reported match the rows removed. Deleting before counting would report nothing.
            db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            null
        } else {
            val db = input as SQLiteDatabase
            val store = owner as EventStore
            val config = store.config
            val batchSize = config.loadBatchSize
            val context = data as DeliveryContext
            // The context's own priority is loaded first, up to loadBatchSize events. This list is
            // then extended in place.
            val events = store.loadEvents(db, context, batchSize)
            // Fill the remaining batch with events of the other priorities.
            for (priority in Priority.values()) {
                if (priority != context.priority) {
                    // Worked example: batch size 100 with 70 loaded at the context priority leaves
                    // 30 to request from the next priority. If that priority returns 30, remaining
                    // is 0 and the loop stops. Priorities are tried in enum declaration order.
                    val remaining = config.loadBatchSize - events.size
                    if (remaining <= 0) {
                        break
                    }
                    events.addAll(store.loadEvents(db, context.withPriority(priority), remaining))
                }
            }
            val metadataByEvent: MutableMap<Long, MutableSet<EventMetadata>?> = HashMap()
            // Builds a literal id list; for example, ids 4, 7 and 9 give event_id IN (4,7,9).
            val stringBuilder = StringBuilder("event_id IN (")
            for (i in 0.rangeTo(events.size - 1)) {
                stringBuilder.append(events[i].id)
                if (i < events.size - 1) {
                    stringBuilder.append(',')
                }
            }
            stringBuilder.append(')')
            val query = db.query(
                "event_metadata", arrayOf("event_id", "name", "value"),
                stringBuilder.toString(), null as Array<String?>?, null as String?, null as String?, null as String?
            )
            try {
                while (query.moveToNext()) {
                    val eventId = query.getLong(0)
                    // The first metadata row for an id creates its set, and later rows for the
                    // same id add to it.
                    if (!metadataByEvent.containsKey(eventId)) {
                        metadataByEvent[eventId] = HashSet()
                    }
                    metadataByEvent[eventId]!!.add(EventMetadata(query.getString(1), query.getString(2)))
                }
            } finally {
                query.close()
            }
            // Rebuild each event that has metadata so the metadata is attached to it.
            val iterator = events.listIterator()
            // Events without metadata stay as loaded. iterator.set replaces entries in place, so
            // the batch keeps its order.
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!metadataByEvent.containsKey(next.id)) {
                    continue
                }
                val builder = next.event.toBuilder()
                val id = next.id
                for (metadata in metadataByEvent[id]!!) {
                    builder.addMetadata(metadata.name, metadata.value)
                }
                // The id and context are kept; only the event is rebuilt, with its metadata added.
                iterator.set(StoredEvent(id, next.context, builder.build()))
            }
            events
        }
    }

    fun forwardBitmap(bitmap: Bitmap?) {
        hc3.a(owner as dc3?, data as hc3?, bitmap)
    }

    fun forwardString(s: String?): Any? {
        return os2.a(
            owner as os2?, data as ao2?,
            s
        )
    }

    /**
     * Returns early, without reporting, when SessionStarter is blocked.
     */
    fun initialize() {
        val appId = data as String?
        if (ErrorReporter.isBlocked(SessionStarter::class.java)) {
            return
        }
        val settings = owner as D?
        try {
            val enabled = settings != null && settings.j
            var setupEnabled = false
            if (!ErrorReporter.isBlocked(B_2::class.java)) {
                try {
                    B_2.a.e()
                    // Both must hold: settings is non-null with j set, and B_2.g.a() is true after
                    // B_2.a.e(). A throw during the B_2 calls is reported and leaves setupEnabled
                    // false.
                    setupEnabled = B_2.g.a()
                } catch (th: Throwable) {
                    ErrorReporter.report(B_2::class.java, th)
                }
            }
            if (enabled && setupEnabled) {
                val starter = SessionStarter.instance
                if (ErrorReporter.isBlocked(starter)) {
                    return
                }
                try {
                    // Start the session task only once.
                    if (SessionStarter.started) {
                        return
                    }
                    // The flag is set before the task goes to the executor. A second call
                    // therefore returns at the check even if the task has not run yet, and the
                    // flag stays true if execute throws.
                    SessionStarter.started = true
                    com.facebook.o_2.d().execute(SessionTask(appId, 0))
                } catch (th: Throwable) {
                    ErrorReporter.report(starter, th)
                }
            }
        } catch (th: Throwable) {
            // Any throwable not caught inside is reported against the SessionStarter class instead
            // of propagating.
            ErrorReporter.report(SessionStarter::class.java, th)
        }
    }

    /**
     * Both branches require owner to be an UploadRunner.
     */
    override fun execute(): Any? {
        return if ((kind) == 23) {
            val store = (owner as UploadRunner).eventStore as EventStore
            val ids = data as Iterable<*>
            // An empty id collection skips the delete, so no statement is built from an empty
            // list.
            if (ids.iterator().hasNext()) {
                val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                store.openDatabase().compileStatement(sql).execute()
            }
            null
        } else {
            val holder = owner as UploadRunner
            // data maps transport names to counts, and each entry records that many drops; for
            // example, an entry a mapped to 3 records 3 drops for a.
            for ((key, count) in data as HashMap<*, *>) {
                ((holder.metricsStore as EventStore).recordDropped(
                    (count as Int).toLong(),
                    DropReason.INVALID_PAYLOD,
                    key as String?
                ))
            }
            null
        }
    }

    /**
     * Kind 16 skips every test and ends at the ye6 call at the bottom. Kinds 9 to 15 and 17 each
     * cast data to their own type. Any other kind reaches the analytics branch, which reads owner
     * as EventTime and data as PlaybackParameters.
     */
    override fun invoke(listener: Any?) {
        if ((kind) != 16) {
            if ((kind) == 17) {
                cj0.a(
                    owner as ne?,
                    data as hw4?, listener as pe?
                )
                return
            }
            if ((kind) == 9) {
                cj0.a(
                    owner as ne?,
                    data as ub0?, listener as pe?
                )
                return
            }
            if ((kind) == 10) {
                cj0.a(
                    owner as ne?,
                    data as yn0?, listener as pe?
                )
                return
            }
            if ((kind) == 11) {
                cj0.a(
                    owner as ne?,
                    data as t04?, listener as pe?
                )
                return
            }
            if ((kind) == 12) {
                cj0.a(
                    owner as ne?,
                    data as m16?, listener as pe?
                )
                return
            }
            if ((kind) == 13) {
                cj0.a(
                    owner as ne?,
                    data as MutableList<*>?, listener as pe?
                )
                return
            }
            if ((kind) == 14) {
                cj0.a(
                    owner as ne?,
                    data as dw4?, listener as pe?
                )
                return
            }
            if ((kind) == 15) {
                cj0.a(
                    owner as ne?,
                    data as h84?, listener as pe?
                )
                return
            } else {
                val eventTime = owner as AnalyticsListener.EventTime?
                val playbackParameters = data as PlaybackParameters?
                val analyticsListener = listener as AnalyticsListener?
                DefaultAnalyticsCollector.U(eventTime, playbackParameters, analyticsListener)
                return
            }
        }
        cj0.a(
            owner as ne?,
            data as ye6?, listener as pe?
        )
    }

    /**
     * Kinds 1 to 5 each cast data to their own type before calling d.a. Any other kind casts data
     * to w1_2.
     */
    override fun a_9(listener: Any?) {
        if ((kind) == 1) {
            d.a(
                owner as a_2?,
                data as y1_2?, listener as b_2?
            )
            return
        }
        if ((kind) == 2) {
            d.a(
                owner as a_2?,
                data as j1_2?, listener as b_2?
            )
            return
        }
        if ((kind) == 3) {
            d.a(
                owner as a_2?,
                data as y_2?, listener as b_2?
            )
            return
        }
        if ((kind) == 4) {
            d.a(
                owner as a_2?,
                data as o_2?, listener as b_2?
            )
            return
        }
        if ((kind) == 5) {
            d.a(
                owner as a_2?,
                data as v2?, listener as b_2?
            )
            return
        }
        d.a(
            owner as a_2?,
            data as w1_2?, listener as b_2?
        )
    }

    /**
     * Ignores kind; owner must be a d and data a c2, or the cast throws.
     */
    override fun a(listener: Any?, flags: j?) {
        (owner as d).a(
            data as c2?, listener as b_2?,
            flags
        )
    }

    /**
     * Also ignores kind; owner must be a cj0 and data an eq2.
     */
    override fun a(listener: Any?, my: my2?) {
        (owner as cj0).a(
            data as eq2?, listener as pe?,
            my
        )
    }

    /**
     * Ignores kind; owner is read as a String and data as a function.
     */
    override fun a(hi: hi6?) {
        ts3.a(
            owner as String?,
            data as Function1<*, *>?, hi
        )
    }

    /**
     * ruleMap and file are set before onReady runs, so the callback sees both. A null onReady
     * skips the call.
     */
    override fun attach(file: File) {
        (owner as RuleEntry).also {
            it.ruleMap = data as RuleMap?
            it.file = file
            if (it.onReady != null) {
                it.onReady!!.run()
            }
        }
    }
}

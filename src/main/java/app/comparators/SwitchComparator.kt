/*
 * Compares two values by a rule picked with the kind code given at construction. compare casts
 * both arguments to the type that kind expects and passes them to a matching routine: most of
 * these are static functions in other classes, and a few are private helpers here. An argument of
 * the wrong type makes the cast throw ClassCastException. Kinds 22 and 26 to 28 use the helpers
 * below, and any kind outside 0 to 28 falls back to comparing Files with b_2.a.
 */
package app.comparators

import android.graphics.Rect

import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.extractor.metadata.mp4.SlowMotionData

import com.applovin.impl.h8
import com.applovin.impl.i8
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.vallania.sdk.base.common.download.utils.b_2
import com.vallania.sdk.okhttp3.f
import com.vallania.sdk.video.exo.n0_2
import com.vallania.sdk.video.exo.trackselection.c

import errors.CompleteCallbackListener

import reporting.ReportHandler

import reports.ReportData

import safety.ExceptionGuard

import java.io.File
import java.util.Comparator

import yads.jm0
import yads.jw
import yads.jy
import yads.kk2
import yads.ln5
import yads.ls
import yads.mn5
import yads.ms
import yads.nk2
import yads.nk6
import yads.ns
import yads.ok6
import yads.qm0
import yads.tm0
import yads.um0
import yads.vk6
import yads.vz2
import yads.zr3

/**
 * kind is read on every compare call and is never checked. Each instance must only be given
 * arguments of the type its kind expects, for example Doubles for kind 23.
 */
class SwitchComparator(val kind: Int): Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            0 -> f.a(a as String, b as String)
            // Natural String order is case-sensitive, so "B" (66) sorts before "a" (97).
            1 -> (a as String).compareTo(b as String)
            2 -> jy.a(a as jy, b as jy)
            3 -> ls.a(a as vz2, b as vz2)
            4 -> mn5.a(a as ln5, b as ln5)
            5 -> mn5.b(a as ln5, b as ln5)
            6 -> nk2.a(a as kk2, b as kk2)
            7 -> ns.a(a as ms, b as ms)
            8 -> ok6.a(a as ok6, b as ok6)
            9 -> tm0.a(a as tm0, b as tm0)
            10 -> tm0.b(a as tm0, b as tm0)
            // The Int arguments arrive boxed as Any and are unboxed by the cast.
            11 -> um0.a(a as Int, b as Int)
            12 -> um0.b(a as Int, b as Int)
            13 -> tm0.a(a as List<*>, b as List<*>)
            14 -> qm0.a(a as List<*>, b as List<*>)
            15 -> jm0.a(a as List<*>, b as List<*>)
            16 -> vk6.a(a as nk6, b as nk6)
            17 -> zr3.a(a as jw, b as jw)
            18 -> c.a(a as n0_2, b as n0_2)
            19 -> LeastRecentlyUsedCacheEvictor.a(a as CacheSpan, b as CacheSpan)
            20 -> SlowMotionData.Segment.b(a as SlowMotionData.Segment, b as SlowMotionData.Segment)
            21 -> h8.b(a as i8, b as i8)
            // Sorts Rects by area, larger first, rather than by position.
            22 -> compareByShape(a as Rect, b as Rect)
            23 -> (a as Double).compareTo(b as Double)
            24 -> CrashlyticsReportPersistence.d(a as File, b as File)
            25 -> CrashlyticsReportPersistence.c(a as File, b as File)
            // Kinds 26 and 27 share the same ordering; kind 26 also goes through the exception
            // guard.
            26 -> compareEngagement(a as ReportData, b as ReportData)
            27 -> compareUiElements(a as ReportData, b as ReportData)
            // Kotlin picks the compareUiElements overload from the static type of the cast.
            28 -> compareUiElements(a as CompleteCallbackListener, b as CompleteCallbackListener)
            else -> b_2.a(a as File, b as File)
        }
    }

    // Larger area first.
    private fun compareByShape(first: Rect, second: Rect): Int {
        // Width and height are multiplied as Ints before the Float conversion.
        val firstArea = (first.height() * first.width()).toFloat()
        val secondArea = (second.height() * second.width()).toFloat()
        // The result is negated so larger areas come first. For 10x20 (200) against 15x15 (225),
        // Float.compare gives -1, the negation gives 1, and the 15x15 Rect sorts first.
        return -java.lang.Float.compare(firstArea, secondArea)
    }

    // Same ordering as compareUiElements, but yields 0 while the guard is disabled or when comparing fails.
    private fun compareEngagement(first: ReportData, second: ReportData): Int {
        // The comparison runs only while the guard is not disabled for ReportHandler.
        if (!ExceptionGuard.isDisabled(ReportHandler::class.java)) {
            try {
                return compareUiElements(first, second)
            } catch (t: Throwable) {
                // The throwable is reported, and control then reaches the return of 0, so the pair
                // counts as equal.
                ExceptionGuard.handleThrowable(ReportHandler::class.java, t)
            }
        }
        return 0
    }

    // Entries without a timestamp come first, the rest newest first.
    private fun compareUiElements(first: ReportData, second: ReportData): Int {
        // When both timestamps are null the entries count as equal.
        val timestamp = first.timestamp ?: return if (second.timestamp == null) 0 else -1
        // A first entry with a timestamp and a second without returns 1, so entries without a
        // timestamp stay in front.
        val otherTimestamp = second.timestamp ?: return 1
        // The arguments are reversed for newest first. With timestamps 5 and 9, 9.compareTo(5) is
        // positive, so the entry with 9 sorts first.
        return otherTimestamp.compareTo(timestamp)
    }

    /**
     * Uses the same null-first, newest-first rules as the ReportData overload, but for
     * CompleteCallbackListener.
     */
    private fun compareUiElements(first: CompleteCallbackListener, second: CompleteCallbackListener): Int {
        val timestamp = first.timestamp ?: return if (second.timestamp == null) 0 else -1
        val otherTimestamp = second.timestamp ?: return 1
        return otherTimestamp.compareTo(timestamp)
    }

}

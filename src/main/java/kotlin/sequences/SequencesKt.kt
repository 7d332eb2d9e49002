/*
 * Thin wrappers over sequence helpers for generating from a seed, joining to a string, running
 * folds and sorting with a comparator.
 */
@file:JvmName("SequencesKt")

package kotlin.sequences

import app.dispatch2.TransformFunction

import com.unity3d.services.core.network.domain.`CleanupDirectory$invoke$$inlined$sortedBy$1`

import kotlin.text.b_2

fun q(seed: b_2, nextFunction: Function1<Any?, Any?>): Sequence<*> {
    // The sequence ends at the first null returned by nextFunction.
    return generateSequence(seed, nextFunction)
}

fun r(sequence: Sequence<*>, separator: String, transform: TransformFunction, defaultsMask: Int): String {
    // Set bits in defaultsMask make the matching argument take its default value
    val separatorValue = if (defaultsMask and 1 != 0) ", " else separator
    // -1 means no limit, while 0 lets no element through, so a non-empty sequence yields only the
    // "..." marker.
    val limitValue = if (defaultsMask and 8 != 0) -1 else 0
    // A null transform leaves the conversion of elements to text to joinToString.
    val transformValue = if (defaultsMask and 32 != 0) null else transform
    return sequence.joinToString(separator = separatorValue, limit = limitValue, transform = transformValue)
}

fun s(sequence: Sequence<Any?>, initial: Pair<*, *>, operation: Function2<Any?, Any?, Any?>): Sequence<*> {
    return sequence.runningFold(initial, operation)
}

fun t(sequence: Sequence<*>, comparator: `CleanupDirectory$invoke$$inlined$sortedBy$1`): Sequence<*> {
    return sequence.sortedWith(comparator)
}

/*
 * Thin wrappers over standard range helpers: clamping, random choice, and building float, reversed
 * and stepped progressions.
 */
@file:JvmName("RangesKt")

package kotlin.ranges

import kotlin.random.Random

fun a(value: Double): Double {
    // Values outside 0..100 snap to the nearer bound, so 150.0 gives 100.0.
    return value.coerceIn(0.0, 100.0)
}

fun b(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}

fun c(range: IntRange, random: Random.Default): Int {
    return range.random(random)
}

fun d(value: Float): ClosedFloatingPointRange<Float> {
    return 0.0f.rangeTo(value)
}

fun e(range: IntRange): IntProgression {
    return range.reversed()
}

fun f(range: IntRange, step: Int): IntProgression {
    return range.step(step)
}

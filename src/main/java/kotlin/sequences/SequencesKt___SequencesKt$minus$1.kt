/*
 * The companion predicate drops only the first item equal to element and tracks this with a shared
 * flag. iterator() filters source with a dispatcher built from a fresh flag and the element, so
 * each iteration starts with the flag cleared.
 */
package kotlin.sequences

import app.dispatch2.Function1Dispatcher

import kotlin.jvm.internal.Ref

class `SequencesKt___SequencesKt$minus$1`(
	private val source: Sequence<Any?>,
	private val element: Any?,
) : Sequence<Any?> {

	companion object {
		@JvmStatic
		fun a(flag: Ref.BooleanRef, element: Any?, item: Any?): Boolean {
			return `iterator$lambda$0`(flag, element, item)
		}

		// Filters out only the first item equal to element
		private fun `iterator$lambda$0`(flag: Ref.BooleanRef, element: Any?, item: Any?): Boolean {
			if (!flag.element && item == element) {
				flag.element = true
				return false
			}
			return true
		}
	}

	override fun iterator(): Iterator<Any?> {
		val flag = Ref.BooleanRef()
		return source.filter(Function1Dispatcher(27, flag, element)).iterator()
	}
}

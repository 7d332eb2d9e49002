/*
 * Renders a JSON path text such as "$.user[3]" from parallel segment and index arrays when built
 * with the no-argument constructor. The other constructor sets mode 1 and stores a weak view
 * reference with an index and a string. In mode 1, toString returns the default object text.
 * Callers set target, lastIndex and indices directly, so these fields are shared mutable state.
 */
package app.state

import android.view.View
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.serialization.descriptors.SerialDescriptor

// Mode 0 builds a decoding path; mode 1 only holds a weak view reference.
class JsonPath {
    val mode: Int
    /**
     * Holds an array of path segments in mode 0 and a WeakReference in mode 1.
     */
    var target: Any? = null
    var lastIndex: Int = 0
    /**
     * Holds an IntArray of per-segment indices in mode 0 and a String in mode 1.
     */
    var indices: Serializable? = null

    constructor() {
        mode = 0
    }

    constructor(view: View?, lastIndex: Int, indices: String?) {
        mode = 1
        // The weak reference lets the view be collected while this object still exists.
        target = WeakReference(view)
        this.lastIndex = lastIndex
        this.indices = indices
    }

    fun buildPath(): String {
        val builder = StringBuilder("$")
        // Reads entries 0 through lastIndex once target is set, so target must then be an Array and
        // indices an IntArray at least that long.
        val count = if (target == null) 0 else lastIndex + 1
        for (i in 0 until count) {
            val element = (target as Array<*>)[i]
            if (element is SerialDescriptor) {
                // Descriptors of this kind render as a bracketed index: 3 gives "[3]", and -1
                // writes nothing.
                if (element.kind == w4.m_2.h) {
                    if ((indices as IntArray)[i] != -1) {
                        builder.append("[")
                        builder.append((indices as IntArray)[i])
                        builder.append("]")
                    }
                } else {
                    // Other descriptors append the element name at that index. With element names
                    // ["user"] and index 0, "$" becomes "$.user". A negative index writes nothing.
                    val elementIndex: Int = (indices as IntArray)[i]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== Marker.INSTANCE) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    override fun toString(): String {
        return when (mode) {
            0 -> buildPath()
            else -> super.toString()
        }
    }
}

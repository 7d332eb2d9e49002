/*
 * Wraps one of thirty actions as a zero-argument function, chosen by kind and run over the two
 * stored arguments only when invoke is called. Kind 0 treats first as a serial descriptor and
 * second as a Json instance, and collects every alternative name declared by a JsonNames
 * annotation into a map from that name to its element index. Kinds 1 to 28 and the fallback branch
 * cast both arguments to the types a static a function expects and return its result unchanged.
 * The casts run at invoke time, so a pair stored under the wrong kind fails only when the function
 * is called.
 */
package app.state

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.yandex.mobile.ads.common.AdRequestError
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import yads.ag6
import yads.ao6
import yads.b42
import yads.bn6
import yads.bo6
import yads.bp2
import yads.bt0
import yads.cn6
import yads.co6
import yads.cp
import yads.e42
import yads.eg
import yads.fm6
import yads.fs2
import yads.go6
import yads.gu2
import yads.hc3
import yads.hi0
import yads.hm1
import yads.jk1
import yads.jn6
import yads.kn6
import yads.ko2
import yads.lg
import yads.ln6
import yads.mm6
import yads.nm6
import yads.om6
import yads.on6
import yads.tm6
import yads.vm6
import yads.xc3
import yads.zn6

public class DispatchFunction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Maps every alternative name of an element to the element's index
                val map: MutableMap<String, Int> = LinkedHashMap()
                val json = second as Json
                val configuration = json.configuration
                val descriptor = first as SerialDescriptor
                DescriptorNaming.resolve(descriptor, json)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    // Reads the annotations of element i alone, so names declared on the class
                    // itself are never collected.
                    val elementAnnotations = descriptor.getElementAnnotations(i) as Iterable<Any?>
                    val annotationResult = ArrayList<Any?>()
                    for (annotation in elementAnnotations) {
                        if (annotation is JsonNames) {
                            annotationResult.add(annotation)
                        }
                    }
                    // An element with no JsonNames annotation, or with more than one, yields null
                    // here and adds no names.
                    val v = annotationResult.singleOrNull() as JsonNames?
                    if (v != null) {
                        for (name in v.names) {
                            // The kind text appears only in the error message: enum descriptors
                            // say "enum value", all others say "property".
                            val kindString = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name may map to only one element. If element 0 declares "a" and
                            // element 2 declares "a" again, the loop throws at element 2 and names
                            // element 0. A name repeated within one element's own list also
                            // throws.
                            if (map.containsKey(name)) {
                                throw JsonException("The suggested name '$name' for $kindString ${descriptor.getElementName(i)} is already one of the names for $kindString ${descriptor.getElementName(map.getValue(name))} in $descriptor")
                            }
                            // Because duplicates throw, entries are never overwritten. The
                            // LinkedHashMap keeps the order of element index, then declared name.
                            map[name] = i
                        }
                    }
                }
                // An empty result comes back as the shared empty map instead of the unused
                // LinkedHashMap. A non-empty result is the mutable map itself.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            // Nullable casts let null pass through to the target. A non-null value of the wrong
            // type throws ClassCastException. Argument order follows each target, so kind 9 passes
            // the String first and kind 14 passes the Context second.
            1 -> return ag6.a(first as ImageView?, second as View?)
            2 -> return b42.a(first as b42?, second as e42?)
            3 -> return bn6.a(first as bn6?, second as String?)
            4 -> return bo6.a(first as bo6?, second as zn6?)
            5 -> return bo6.a(first as bo6?, second as tm6?)
            6 -> return bo6.a(first as bo6?, second as fm6?)
            7 -> return bp2.a(first as bp2?, second as ko2?)
            8 -> return bt0.a(first as View.OnClickListener?, second as View?)
            9 -> return cn6.a(first as String?, second as cn6?)
            10 -> return cn6.a(first as cn6?, second as vm6?)
            11 -> return co6.a(first as co6?, second as ao6?)
            12 -> return co6.a(first as co6?, second as AdRequestError?)
            13 -> return cp.a(first as Context?, second as cp?)
            14 -> return eg.a(first as lg?, second as Context?)
            15 -> return go6.a(first as go6?, second as AdRequestError?)
            16 -> return go6.a(first as go6?, second as com.yandex.mobile.ads.nativeads.j?)
            17 -> return gu2.a(first as gu2?, second as AdRequestError?)
            18 -> return hc3.a(first as Ref.BooleanRef?, second as xc3?)
            19 -> return hi0.a(first as hi0?, second as Bitmap?)
            20 -> return jk1.a(first as hm1?, second as fs2?)
            21 -> return kn6.a(first as kn6?, second as tm6?)
            22 -> return kn6.a(first as kn6?, second as fm6?)
            23 -> return ln6.a(first as ln6?, second as jn6?)
            24 -> return ln6.a(first as ln6?, second as AdRequestError?)
            25 -> return nm6.a(first as nm6?, second as tm6?)
            26 -> return nm6.a(first as nm6?, second as fm6?)
            27 -> return om6.a(first as om6?, second as mm6?)
            28 -> return om6.a(first as om6?, second as AdRequestError?)
            else -> return on6.a(first as on6?, second as tm6?)
        }
    }
}

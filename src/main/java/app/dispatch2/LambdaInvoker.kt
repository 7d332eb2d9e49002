/*
 * Adapts many different one-argument callbacks to a single function type. kind picks a branch,
 * which casts the argument and the captured target to the types that branch expects. Most branches
 * forward both to a static helper; a few compute the result themselves and return Unit or a
 * descriptive String. An argument of the wrong type, or a null where a non-null type is cast,
 * throws on the branch's first line.
 */
package app.dispatch2

import android.os.Bundle
import android.view.ViewGroup
import builtins.StandardSerializers
import com.google.android.gms.appset.AppSetIdInfo
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.DescriptorKinds
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import org.json.JSONObject
import primitives.StringPrimitive
import serializers.BaseClassSerializer
import serializers.ContextBoundSerializer
import text.StringBuilders
import yads.q74
import yads.sd4
import yads.tq
import yads.ts3
import yads.x44
import yads.yf2
import yads.zl4

/**
 * target is stored untyped, so an instance built with a kind that does not match its target fails
 * only when it is invoked.
 */
class LambdaInvoker(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val flag: Boolean = p1 as Boolean
                tq.a(target as ViewGroup, flag)
            }
            1 -> {
                val text: String = p1 as String
                ts3.a(target as ts3, text)
            }
            2 -> {
                val value: q74 = p1 as q74
                x44.a(target as x44, value)
            }
            3 -> {
                val text: String = p1 as String
                yf2.a(target as yf2, text)
            }
            4 -> {
                val value: sd4 = p1 as sd4
                zl4.a(target as zl4, value)
            }
            5 -> {
                val key: String = p1 as String
                // The text starts from StringBuilders.startWith(key, '=') and gets the Bundle's
                // value for key appended, which is null when the key is absent.
                val mix: Any? = (target as Bundle)[key]
                StringBuilders.startWith(key, '=').append(mix).toString()
            }
            6 -> {
                val info: AppSetIdInfo? = p1 as AppSetIdInfo?
                if (info != null) {
                    (target as com.velvovik.internal.services.s_2).e = info.id
                    target.f = info.scope
                }
                Unit
            }
            7 -> {
                val value: com.inmobi.media.N2_2 = p1 as com.inmobi.media.N2_2
                com.inmobi.media.Ek.a(target as com.inmobi.media.Ek, value)
            }
            8 -> {
                val value: com.inmobi.media.bf = p1 as com.inmobi.media.bf
                com.inmobi.media.Ha.a(target as com.inmobi.media.Ha, value)
            }
            9 -> {
                val value: com.inmobi.media.N2_2 = p1 as com.inmobi.media.N2_2
                // Unlike its neighbours, this branch's target is an IntArray rather than an
                // instance of the helper's class.
                com.inmobi.media.Kc.a(target as IntArray, value)
            }
            10 -> {
                val value: com.inmobi.media.N2_2 = p1 as com.inmobi.media.N2_2
                com.inmobi.media.Xa.a(target as com.inmobi.media.Xa, value)
            }
            11 -> {
                val it: JSONObject = p1 as JSONObject
                com.inmobi.media.Y5.a(target as com.inmobi.media.Y5, it)
            }
            12 -> {
                val value: com.inmobi.media.W_2 = p1 as com.inmobi.media.W_2
                com.inmobi.media.Z_2.a(target as com.inmobi.media.Z_2, value)
            }
            13 -> {
                val s: String = p1 as String
                com.inmobi.media.c6.a(target as com.inmobi.media.c6, s)
            }
            14 -> {
                val it: JSONObject = p1 as JSONObject
                com.inmobi.media.d6.a(target as com.inmobi.media.d6, it)
            }
            15 -> {
                val it: com.inmobi.media.i6 = p1 as com.inmobi.media.i6
                com.inmobi.media.e2.a(target as com.inmobi.media.e2, it)
            }
            16 -> {
                val value: Short = p1 as Short
                // The target is cast to He while the helper comes from qe; kinds 18 and 22
                // likewise pair a helper with a target of a different class.
                com.inmobi.media.qe.a(target as com.inmobi.media.He, value)
            }
            17 -> {
                val error: Throwable = p1 as Throwable
                com.inmobi.media.tf.a(target as com.inmobi.media.tf, error)
            }
            18 -> {
                val value: com.inmobi.media.W_2 = p1 as com.inmobi.media.W_2
                com.inmobi.media.ub.a(target as com.inmobi.media.vb, value)
            }
            19 -> {
                val it: com.inmobi.media.i6 = p1 as com.inmobi.media.i6
                com.inmobi.media.va.a(target as com.inmobi.media.va, it)
            }
            20 -> {
                val flag: Boolean = p1 as Boolean
                com.inmobi.media.xi.a(target as com.inmobi.media.xi, flag)
            }
            21 -> {
                val it: Throwable = p1 as Throwable
                com.inmobi.media.z5.a(target as com.inmobi.media.z5, it)
            }
            22 -> {
                val it: com.inmobi.media.xi = p1 as com.inmobi.media.xi
                com.inmobi.media.z7.a(target as com.inmobi.media.Tf, it)
            }
            23 -> {
                val it: com.ironsource.w8 = p1 as com.ironsource.w8
                com.ironsource.sdk.controller.v_2.a(target as com.ironsource.sdk.controller.v_2, it)
            }
            24 -> {
                val error: q74 = p1 as q74
                // Kinds 24 and 26 receive a q74 as the error value, the same type that kind 2
                // receives as an ordinary value.
                com.monetization.ads.mediation.appopenad.b_2.a(target as com.monetization.ads.mediation.appopenad.b_2, error)
            }
            25 -> {
                val it: KTypeProjection = p1 as KTypeProjection
                TypeReference.a(target as TypeReference, it)
            }
            26 -> {
                val error: q74 = p1 as q74
                com.monetization.ads.mediation.interstitial.c.a(target as com.monetization.ads.mediation.interstitial.c, error)
            }
            27 -> {
                val buildSerialDescriptor: DescriptorBuilder = p1 as DescriptorBuilder
                (target as ContextBoundSerializer).also {
                    // The target is only cast and not otherwise used; the builder's annotations
                    // are replaced with an empty list.
                    val elementAnnotations: List<Any?> = emptyList<Any>()
                    buildSerialDescriptor.javaClass
                    buildSerialDescriptor.annotations = elementAnnotations
                }
                Unit
            }
            28 -> {
                val builder: DescriptorBuilder = p1 as DescriptorBuilder
                StandardSerializers.string(String.Companion)
                // A polymorphic value is described as two elements: "type", as a string primitive,
                // and "value", a contextual descriptor named after the base class. For a base
                // class Shape, that name is kotlinx.serialization.Polymorphic<Shape>.
                DescriptorBuilder.element(builder, "type", StringPrimitive.descriptor)
                DescriptorBuilder.element(
                    builder,
                    "value",
                    com.bumptech.glide.d.e("kotlinx.serialization.Polymorphic<" + (target as BaseClassSerializer).baseClass.simpleName + '>',
                        DescriptorKinds.CONTEXTUAL, arrayOf()))
                // The base serializer's annotations are copied onto the descriptor being built.
                val list = (target as BaseClassSerializer).annotations
                builder.annotations = list
                Unit
            }
            else -> {
                // Describes element i by its name and serial name. If element 1 is named id and
                // its descriptor's serial name is kotlin.Int, the result is "id: kotlin.Int".
                val i: Int = p1 as Int
                (target as DescriptorImpl).elementNames[i] + ": " + target.elementDescriptors[i].serialName()
            }
        }
    }
}

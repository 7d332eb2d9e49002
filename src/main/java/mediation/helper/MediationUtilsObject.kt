package mediation.helper

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.cleversolutions.ads.AdError
import com.velvovik.mediation.core.AdContext
import codec.TypeSerializer
import serialization.SerializersModuleBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/** The helpers of MediationUtils.kt under the object name the network adapters call them by. */
object MediationUtils {
    /** A BIGO error as the SDK reports it. */
    @JvmStatic
    fun toCASError(error: sg.bigo.ads.api.AdError): AdError = error.convertBigoError()

    /** What a network is told about the mediation that loads its ad: its name and version. */
    @JvmStatic
    fun getMediationExt(request: AdContext): String = request.getMediationExt()

    /** A loaded Pangle ad, seen before it goes to the request. */
    @JvmStatic
    fun onPangleAdLoaded(request: AdContext, ad: PangleAd) = request.onPangleAdLoaded(ad)

    /** A network's load error as the request's failure; nothing for a null request. */
    @JvmStatic
    fun notifyNativeError(request: AdContext?, code: Int, message: String?) =
        request.notifyNativeError(code, message)
    /** The serializer of a class without type arguments (findSerializer). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun serializerForClass(kClass: KClass<*>): TypeSerializer<*>? = (kClass as KClass<Any>).findSerializer()

    /** The serializers of the type arguments (typeSerializers). */
    @JvmStatic
    fun serializersForTypes(module: SerializersModuleBuilder, types: List<KType>, failOnMissing: Boolean): ArrayList<TypeSerializer<*>>? =
        typeSerializers(module, types, failOnMissing)

    /** The serializer of a generic class from its arguments' serializers (resolveParametrizedSerializer). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun serializerWithArguments(kClass: KClass<*>, serializers: List<TypeSerializer<*>>, elementClassifier: () -> Any?): TypeSerializer<*>? =
        (kClass as KClass<Any>).resolveParametrizedSerializer(ArrayList(serializers) as ArrayList<TypeSerializer<Any?>>) { elementClassifier() as KClassifier? }
}

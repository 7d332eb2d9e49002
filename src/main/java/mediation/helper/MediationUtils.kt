/*
 * Groups top-level helpers for ad mediation and serializer lookup, exposed to Java as static
 * methods of MediationUtilsKt. The ad helpers convert network error codes into CAS AdError values,
 * choose Pangle banner sizes, read request extras and store CloudBridge and suffix settings in
 * SharedPreferences. Two mutable top-level fields, decimalFormat and mediationExt, are filled on
 * first use and reused by later calls. For serializers, typeSerializers resolves one serializer
 * per type argument, resolveParametrizedSerializer combines them into a container serializer, and
 * findSerializer handles classes without arguments.
 */
@file:JvmName("MediationUtilsKt")

package mediation.helper

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import serialization.SerializersModuleBuilder
import lookup.SerializerLookup
import codec.TypeSerializer
import builtins.BuiltinSerializers
import builtins.CollectionSerializer
import builtins.GeneratedSerializers
import builtins.KeyValueSerializer
import builtins.MapTypeSerializer
import builtins.ObjectArraySerializer
import builtins.SerializerTypes
import builtins.TripleSerializer
import app.ratingview.PartialStarView as IndexedView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import org.json.JSONStringer

// Snaps a position across the view to the nearest step and offsets it by the view's integer tag.
@JvmField
var decimalFormat: DecimalFormat? = null
/**
 * Example: left 0, width 100, position 37 and step 0.5 give 0.37, which rounds to 0.5 steps as
 * 0.5; with tag 3 the result is 3 - (1 - 0.5) = 2.5. The tag must be an Int, or the cast fails.
 */
fun IndexedView.getRoundedPosition(step: Float, position: Float): Float {
    // The formatter is created on the first call and stored in the shared decimalFormat field for
    // later calls.
    val df = decimalFormat ?: let {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
            decimalSeparator = '.'
        }
        DecimalFormat("#.##", symbols).also {
            decimalFormat = it
        }
    }
    // Formatting with "#.##" rounds to two decimals, and the fixed '.' separator lets toFloat
    // parse the text whatever the device locale is.
    var value = df.format((position - this.left) / this.width).toFloat()
    value = Math.round(value / step) * step
    val translation = df.format((this.tag as Int) - (1f - value)).toFloat()
    return translation
}

/**
 * Stores the CloudBridge settings from [credentialsMap] in the Facebook SDK preference file.
 * Nothing is stored unless the dataset id, endpoint and access key are all present.
 */
fun saveCloudBridgeCredentials(credentialsMap: HashMap<String, Any>?) {
    val context = FacebookSdk.getApplicationContext()
    val cloudBridgePrefs: SharedPreferences? =
        context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", MODE_PRIVATE)

    if (cloudBridgePrefs != null) {
        // read the new values
        val datasetID: Any? = credentialsMap!!["dataset_id"]
        val url: Any? = credentialsMap["endpoint"]
        val accessKey: Any? = credentialsMap["access_key"]
        // save them
        if (datasetID != null && url != null && accessKey != null) {
            val editor = cloudBridgePrefs.edit()
            // Each value is stored through toString, so the map may hold any type under these
            // keys.
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", url.toString())
            editor.putString("access_key", accessKey.toString())
            editor.apply()

            // The access key is masked so it never reaches the log
            Logger.log(LoggingBehavior.APP_EVENTS,"S.d",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", datasetID, url, "****"
            )
        }
    }
}

// Extension share function to get mutable String HashSet and add new suffix
fun SharedPreferences.Editor.addActiveSuffix(
    prefs: SharedPreferences,
    suffix: String
): SharedPreferences.Editor {
    // If the suffix is already in the set, the editor is returned without queuing any write.
    val active = prefs.getStringSet("cas_suffix_active", null)?.let { existing ->
        if (existing.contains(suffix)) {
            return this
        }
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back.
        HashSet(existing)
    } ?: HashSet<String>()

    active.add(suffix)

    // This only queues the change on this editor; the caller still has to apply or commit it.
    putStringSet("cas_suffix_active", active)
    return this
}

@JvmField
var isInitialized = false
fun com.velvovik.mediation.core.AdContext.onPangleAdLoaded(ad: PangleAd) {

}

/**
 * Cache for the JSON built by getMediationExt; an empty string means it has not been built yet.
 */
@JvmField
var mediationExt = ""
inline fun com.velvovik.mediation.core.AdContext.getMediationExt(): String {
    (this as com.velvovik.internal.content.nativead.AdLoadRequest).getExtra("mediation_ext")?.let { extra ->
        return extra.toString()
    }
    if (mediationExt.isEmpty()) {
        mediationExt = JSONStringer().`object`().apply {
            key("mediationName").value("cas")
            key("mediationVersion").value(CAS.getSDKVersion())
            key("adapterVersion").value("5.10.0.0")
        }.endObject().toString()
    }
    return mediationExt
}

/**
 * Adaptive sizing is checked before inline, so a size with both flags set is treated as adaptive.
 * Fixed sizes come from sizeIndex: 2 gives 300x250, 1 gives 728x90 and any other value gives
 * 320x50.
 */
fun getBannerSize(request: com.velvovik.mediation.core.BannerRequest): PAGBannerSize {
    val banner = request as com.velvovik.internal.content.banner.BannerAdContent
    return when {
        banner.adSize.isAdaptive -> {
            PAGBannerSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                com.velvovik.internal.services.AppServices.contextService.getContext(),
                banner.adSize.width
            )
        }
        banner.adSize.isInline -> {
            PAGBannerSize.getInlineAdaptiveBannerAdSize(
                banner.adSize.width,
                banner.adSize.height
            )
        }
        else -> {
            when (banner.sizeIndex) {
                2 -> PAGBannerSize.BANNER_W_300_H_250
                1 -> PAGBannerSize.BANNER_W_728_H_90
                else -> PAGBannerSize.BANNER_W_320_H_50
            }
        }
    }
}

fun applyPangleUserData(info: com.velvovik.mediation.core.AdContext) {
    // When the extra is missing, the function returns without touching PAGConfig.
    val userData = (info as com.velvovik.internal.content.AbstractExtras).getString("pag_config_user_data") ?: return
    PAGConfig.setUserData(userData)
}

/**
 * A null receiver is ignored; otherwise the code is mapped through toAdError and the request is
 * failed with the result.
 */
inline fun com.velvovik.mediation.core.AdContext?.notifyNativeError(code: Int, message: String?) {
    if (this != null) {
        val error = code.toAdError(message)
        (this as com.velvovik.internal.content.nativead.AdLoadRequest).fail(error)
    }
}

/**
 * Extension-Function for fast expire check of cached data.
 *
 * @param cacheTimeout Time in hours to keep the data in the cache.
 * @return true if the data is expired and needs to be updated.
 */
fun SharedPreferences.isCacheExpired(cacheKey: String, cacheTimeout: Long): Boolean {
    // The stored string is read as the millisecond time the data was cached, and a missing or
    // empty value counts as expired. Example: stored 1000000 with a timeout of 2 hours adds
    // 7200000 ms, so the data is expired once the current time passes 8200000.
    val cacheExpireString = getString(cacheKey, null)?.ifEmpty { null } ?: return true
    return try {
        cacheExpireString.toLong() + cacheTimeout * 3600_000L < System.currentTimeMillis()
    } catch (e: Throwable) {
        true
    }
}

// Extension-Function to convert a Bigo error to a CAS error
fun sg.bigo.ads.api.AdError.convertBigoError(): AdError = when (code) {
    // Codes that match no branch become code 0, with the Bigo code appended to the message.
    1003, 1011, 1025 -> AdError.NO_CONNECTION
    1004 -> AdError.NO_FILL
    1017 -> AdError.REACHED_CAP
    2000 -> AdError.EXPIRED
    // For this group the message decides the result: code 2 if it mentions missing GDPR consent,
    // otherwise code 10.
    1001, 1002, 1007, 1100,
    1013, 1014, 1015, 1016, 1018, 1019 -> {
        if (message.contains("Missing GDPR consent")) {
            AdError(2, message)
        } else {
            AdError(10, message)
        }
    }
    else -> AdError(0, "$message (Bigo code $code)")
}

/**
 * Example: 40123 maps to AdError(10, message), while 5 with message "x" becomes code 0 with "x
 * Code: 5".
 */
fun Int.toAdError(message: String?): AdError = when(this) {
    601, 602 -> AdError.NO_CONNECTION
    20001, -16 -> AdError.NO_FILL
    10000 -> AdError.NOT_INITIALIZED
    -2 -> AdError.NO_CONNECTION
    -11 -> AdError.EXPIRED
    in 40000..49999 -> AdError(10, message)
    else -> AdError(0, "$message Code: $this")
}

/**
 * Returns a when it is non-null, otherwise b, and throws only when both are null.
 */
fun firstNonNull(a: Any?, b: Any?) = a ?: b ?: throw NullPointerException("Both parameters are null")
/**
 * The message is logged only when the InstallReferrerClient tag is enabled at VERBOSE level.
 */
inline fun logVerbose(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
        Log.v("InstallReferrerClient", message)
    }
}

/**
 * The same check applies here at WARN level.
 */
inline fun logWarning(message: String) {
    if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
        Log.w("InstallReferrerClient", message)
    }
}

/**
 * Looks the type up with the failure flag set, and returns the result of serializerNotFound for
 * the type's class when the lookup gives null.
 */
fun SerializersModuleBuilder.serializerForType(type: KType): TypeSerializer<*> {
    return SerializerLookup.serializerOrNull(this, type, true)
        ?: SerializerTypes.serializerNotFound(SerializerTypes.kclass(type))
}

fun typeSerializers(
    module: SerializersModuleBuilder,
    typeArguments: List<KType>,
    failOnMissingTypeArgSerializer: Boolean
): ArrayList<TypeSerializer<*>>? {
    // In strict mode each argument goes through serializerForType. In lenient mode the return
    // inside the lambda exits the whole function with null at the first argument that has no
    // serializer. The list keeps the order of typeArguments.
    return if (failOnMissingTypeArgSerializer) {
        typeArguments.mapTo(ArrayList<TypeSerializer<*>>(typeArguments.size)) { module.serializerForType(it) }
    } else {
        typeArguments.mapTo(ArrayList<TypeSerializer<*>>(typeArguments.size)) {
            SerializerLookup.serializerOrNull(module, it, false) ?: return null
        }
    }
}

// Builds the serializer for a built-in generic class from its type argument serializers,
// falling back to the generated serializer lookup.
fun KClass<Any>.resolveParametrizedSerializer(
    serializers: ArrayList<TypeSerializer<Any?>>,
    elementClassifierIfArray: () -> KClassifier?
): TypeSerializer<*>? {
    // The serializers list is read by position: index 0 holds the element or key, index 1 the
    // value and index 2 the third Triple part. The caller must supply as many entries as the class
    // has type parameters.
    val serializer: TypeSerializer<*>? = when (this) {
        Collection::class, List::class, MutableList::class, ArrayList::class ->
            CollectionSerializer(serializers[0], 0)
        // The second constructor argument keeps HashSet apart from the other set types, and
        // HashMap apart from the other maps.
        HashSet::class -> CollectionSerializer(serializers[0], 1)
        Set::class, MutableSet::class, LinkedHashSet::class ->
            CollectionSerializer(serializers[0], 2)
        HashMap::class -> MapTypeSerializer(serializers[0], serializers[1], 0)
        Map::class, MutableMap::class, LinkedHashMap::class ->
            MapTypeSerializer(serializers[0], serializers[1], 1)
        Map.Entry::class -> KeyValueSerializer(serializers[0], serializers[1], 0)
        Pair::class -> KeyValueSerializer(serializers[0], serializers[1], 1)
        Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        else -> if (this.java.isArray) {
            @Suppress("UNCHECKED_CAST")
            ObjectArraySerializer(elementClassifierIfArray() as KClass<Any>, serializers[0])
        } else {
            null
        }
    }
    // When no built-in generic matches, the generated serializers are searched with the argument
    // serializers.
    return serializer ?: GeneratedSerializers.find(this, *serializers.toTypedArray())
}

// Looks up a generated serializer, then a built-in one.
fun KClass<Any>.findSerializer(): TypeSerializer<*>? {
    // Returns null when neither the generated lookup nor the built-in table knows the class.
    return GeneratedSerializers.find(this) ?: BuiltinSerializers.byClass[this]
}

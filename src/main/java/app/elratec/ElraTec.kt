/*
 * Gathers stateless helpers used across the app: it prunes and loads cached rule files, parses
 * rule entries from JSON, hashes the app's signing certificates, builds Glide modules by
 * reflection, maps ad errors and bid failures onto AdError values, and resolves serializers for a
 * KType. cacheAsset and parseAssetConfig both work on RuleEntry, and cacheAsset builds file names
 * as useCase plus "_" plus versionId. applyBidError calls applyLossUrl before it fails the ad
 * context. findSerializer checks its caches first, then tries class, contextual and fallback
 * serializers, and wraps the result for nullable types.
 */
package app.elratec

import models.ModelThresholds
import models.RuleEntry
import rules.RuleStore
import app.dispatch2.SlaveRuleLoader
import app.dispatch2.ListSupplier
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException as zz
import com.cleversolutions.ads.AdError
import com.bumptech.glide.module.GlideModule
import com.vungle.ads.VungleError
import events.FileDownloadTask
import guard.ErrorReporter
import serialization.SerializersModuleBuilder as SerializerRegistry
import mediation.helper.MediationUtils
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.reflect.KType
import org.json.JSONException
import org.json.JSONObject
import platform.ClassChecks
import builtins.SerializerTypes
import serializers.FallbackSerializer
import serializers.SerializerCache
import codec.TypeSerializer
import wrappers.NullableSerializers

object ElraTec {

    /**
     * Nullable safe equals evaluation.
     */
    @JvmStatic
    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        // The identity check covers two nulls; a null a with a non-null b falls to the elvis and
        // gives false.
        if (a === b) return true
        return a?.equals(b) ?: false
    }

    /**
     * Deletes outdated cached files of the entry's use case and loads the current file,
     * downloading it first when it is missing.
     */
    @JvmStatic
    fun cacheAsset(master: RuleEntry, slaves: ArrayList<Any?>) {
        val prefix = master.useCase
        
        val directory = RuleStore.getDirectory()
        val targetHash = master.versionId

        if (directory != null) {
            val files = directory.listFiles()
            if (files != null && files.isNotEmpty()) {
                // Files that start with the use case but not with "<useCase>_<versionId>" count as
                // stale; for use case "ads" and version 7, "ads_6" is deleted and "ads_7" is kept.
                val matchKey = "${prefix}_$targetHash"
                files.forEach { file ->
                    if (file.name.startsWith(prefix) && !file.name.startsWith(matchKey)) {
                        file.delete()
                    }
                }
            }
        }
        
        val loader = SlaveRuleLoader(slaves)
        
        // Built with the same name pattern as matchKey, so the cleanup above keeps the very file
        // loaded here.
        val localFile = java.io.File(RuleStore.getDirectory(), master.useCase + "_" + targetHash)
        // A download starts only when a URI is set and the file is absent; otherwise the local
        // file goes straight to the loader.
        if (master.assetUri != null && !localFile.exists()) {
            FileDownloadTask(master.assetUri, localFile, loader).execute()
        } else {
            loader.loadRulesFile(localFile)
        }
    }

    /**
     * Parses a JSON configuration into a RuleEntry instance.
     */
    @JvmStatic
    fun parseAssetConfig(json: org.json.JSONObject?): RuleEntry? {
        // A missing use_case, asset_uri, version_id or thresholds key, or a wrong value type,
        // throws JSONException; the outer catch then returns null rather than a partial entry.
        if (json == null) return null
        return try {
            val useCase = json.getString("use_case")
            val assetUri = json.getString("asset_uri")
            val rulesUri = json.optString("rules_uri", null)
            val versionId = json.getInt("version_id")
            val registry = ModelThresholds.INSTANCE
            val thresholdsJson = json.getJSONArray("thresholds")
            // Threshold parsing is skipped or reported through the error reporter when it fails
            var thresholds: FloatArray?
            if (!ErrorReporter.isDisabled(ModelThresholds::class.java)) {
                try {
                    if (!ErrorReporter.isDisabled(registry) && thresholdsJson != null) {
                        try {
                            val parsed = FloatArray(thresholdsJson.length())
                            val length = thresholdsJson.length()
                            for (i in 0 until length) {
                                try {
                                    // A value that is not a number leaves its slot at 0f instead
                                    // of failing the array, so ["0.5","x"] gives [0.5, 0.0].
                                    parsed[i] = thresholdsJson.getString(i).toFloat()
                                } catch (e: JSONException) {
                                } catch (e: NumberFormatException) {
                                }
                            }
                            thresholds = parsed
                        } catch (e: Throwable) {
                            ErrorReporter.report(registry, e)
                            thresholds = null
                        }
                    } else {
                        thresholds = null
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(ModelThresholds::class.java, e)
                    thresholds = null
                }
            } else {
                thresholds = null
            }
            RuleEntry(
                useCase,
                assetUri,
                rulesUri,
                versionId,
                thresholds
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the Base64 SHA1 digests of the app signatures, separated by ':'.
     */
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            val packageInfo = ctx.packageManager.getPackageInfo(
                ctx.packageName, 
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            val finalSb = StringBuilder()

            // Loop through signatures and apply SHA1 hashing
            val md = MessageDigest.getInstance("SHA1")
            for (sign in signatures) {
                md.update(sign.toByteArray())
                val signature = md.digest()
                finalSb.append(Base64.encodeToString(signature, Base64.DEFAULT)).append(":")
            }
            
            if (finalSb.isNotEmpty()) {
                // Drops the ':' after the last hash; with no signatures the result is an empty
                // string.
                finalSb.setLength(finalSb.length - 1)
            }
            return finalSb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package or SHA1 algorithm gives an empty string instead of an exception.
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }

    /**
     * Instantiates a Glide Module from the classpath via reflection.
     */
    @JvmStatic
    fun instantiateGlideModule(className: String): GlideModule {
        val clazz = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // An unknown class name becomes IllegalArgumentException with the lookup failure as
            // cause.
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        val module = try {
            // Needs an accessible no-argument constructor; each reflective failure goes to
            // throwGlideModuleError, whose Nothing return lets module stay typed from newInstance.
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwGlideModuleError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwGlideModuleError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwGlideModuleError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwGlideModuleError(clazz, e)
        }

        // Checked only after construction, so a class that is not a GlideModule is still
        // instantiated before this throws.
        if (module !is GlideModule) {
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }
        return module
    }

    /**
     * Throws a RuntimeException when a Glide Module cannot be instantiated.
     */
    @JvmStatic
    fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        // Keeps the reflective exception as the cause, so the original failure stays in the stack
        // trace.
        throw RuntimeException(androidx.core.app.c.g(clazz, "Unable to instantiate GlideModule implementation for "), e)
    }

    /**
     * Converts a VungleError to an AdError.
     */
    @JvmStatic
    fun toAdError(vungleError: com.vungle.ads.VungleError): AdError {
        // Several codes share one AdError built with code 10 and the original message, and others
        // map to shared AdError constants; an unlisted code gives code 0 with the message.
        return when (vungleError.code) {
            2, 201, 207, 222, 500, 30001 -> {
                AdError(10,
                    vungleError.errorMessage
                )
            }
            6 -> {
                AdError.NOT_INITIALIZED
            }
            210 -> {
                AdError.NOT_READY
            }
            212, 10001, 10002 -> {
                AdError.NO_FILL
            }
            217 -> {
                AdError.TIMEOUT
            }
            304, 307 -> {
                AdError.EXPIRED
            }
            else -> {
                AdError(0, vungleError.errorMessage)
            }
        }
    }

    /**
     * Extension to apply loss url modifications.
     */
    @JvmStatic
    fun applyLossUrl(adContext: com.velvovik.mediation.core.AdContext, lossCpm: Int) {
        // Only a positive value rewrites the URL: for 25, "p=${AUCTION_LOSS}" becomes "p=25",
        // stored back under "cas_loss_url". The cast requires the context to be AbstractExtras, or
        // it throws ClassCastException.
        if (lossCpm > 0) {
            val extras = adContext as com.velvovik.internal.content.AbstractExtras
            val lossUrl = extras.getString("cas_loss_url")
            if (lossUrl != null) {
                extras.putExtra(lossUrl.replace("\${AUCTION_LOSS}", lossCpm.toString()), "cas_loss_url")
            }
        }
    }

    /**
     * Extension to apply bid error handling.
     */
    @JvmStatic
    fun applyBidError(adContext: com.velvovik.mediation.core.AdContext, error: zz) {
        // The error code is passed as the loss value, so only a positive code rewrites the loss
        // URL.
        applyLossUrl(adContext, error.code)
        val b = error.message
        // Matching is a case-sensitive substring test, and the first match wins; a null message
        // gives AdError(0) with no text, and an unmatched message keeps its text.
        val adError = when {
            b == null -> AdError(0)
            b.contains("No bids") -> AdError.NO_FILL
            b.contains("Timeout") -> AdError.TIMEOUT
            b.contains("Network Error") -> AdError.NO_CONNECTION
            b.contains("No internet") -> AdError.NO_CONNECTION
            else -> AdError(0, b)
        }
        adContext.fail(adError)
    }

    /**
     * Appends the stack trace of [e] to [sb] and logs the result.
     */
    @JvmStatic
    fun logStackTrace(e: Throwable, sb: StringBuilder, services: com.velvovik.internal.services.AppServices, verbose: Int) {
        // The trace goes after whatever sb already holds, and the whole buffer is then passed on
        // with verbose.
        sb.append(Log.getStackTraceString(e))
        com.bumptech.glide.c.d(services, sb.toString(), verbose)
    }

    /**
     * Constructs an instance of the correct generic serializer matching a KType if needed.
     */
    @JvmStatic
    fun findSerializer(
        module: SerializerRegistry,
        type: KType,
        failOnMissing: Boolean
    ): TypeSerializer<*>? {
        val kClass = SerializerTypes.kclass(type)
        val isNullable = type.isMarkedNullable
        val arguments = type.arguments
        val typeArguments = ArrayList<KType>(arguments.size)
        for (projection in arguments) {
            // A star projection has a null type, so it is rejected with IllegalArgumentException
            // before any lookup.
            typeArguments.add(
                projection.type
                    ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${projection.type}")
            )
        }
        // Cached serializers are tried first
        val cached: TypeSerializer<*>? = if (typeArguments.isEmpty()) {
            // A class that supports the fallback and has a contextual serializer in this module
            // skips the cache, so the lookup below resolves it against the module; nullable and
            // non-null results are cached apart.
            if (ClassChecks.supportsFallback(kClass) && SerializerRegistry.lookupContextual(module, kClass) != null) {
                null
            } else if (!isNullable) {
                SerializerCache.nonNull.get(kClass)
            } else {
                SerializerCache.nullable.get(kClass)
            }
        } else {
            (if (!isNullable) {
                SerializerCache.nonNullParametrized.getParametrized(kClass, typeArguments)
            } else {
                SerializerCache.nullableParametrized.getParametrized(kClass, typeArguments)
            }).getOrNull()
        }
        if (cached != null) {
            return cached
        } else {
            val serializer: TypeSerializer<*>? =
                if (typeArguments.isEmpty()) {
                    // Plain classes try the class's own serializer first, then the module's
                    // contextual one, then the fallback.
                    val classSerializer = MediationUtils.serializerForClass(kClass)
                    if (classSerializer != null) classSerializer else {
                        val contextual = SerializerRegistry.lookupContextual(module, kClass)
                        // Without a contextual serializer, the fallback serializer is used only for
                        // classes that support it; otherwise null is returned.
                        if (contextual != null) contextual else if (ClassChecks.supportsFallback(kClass)) {
                            FallbackSerializer(kClass)
                        } else {
                            null
                        }
                    }
                } else {
                    // If any type argument cannot be resolved, serializersForTypes returns null
                    // and this method returns null; failOnMissing is only passed through.
                    val argumentSerializers = MediationUtils.serializersForTypes(module, typeArguments, failOnMissing) ?: return null
                    val withArguments = MediationUtils.serializerWithArguments(
                        kClass,
                        argumentSerializers,
                        ListSupplier(typeArguments, 1)
                    )
                    if (withArguments != null) {
                        withArguments
                    } else {
                        // When no serializer takes these argument serializers, the module's
                        // contextual lookup with arguments runs, and then the fallback for classes
                        // that support it.
                        module.lookupContextualWithArguments(
                            kClass,
                            argumentSerializers
                        ) ?: if (ClassChecks.supportsFallback(kClass)) {
                            FallbackSerializer(kClass)
                        } else {
                            null
                        }
                    }
                }
            return if (serializer != null) {
                // Only freshly resolved serializers are wrapped for nullable types; cached ones
                // return above already matched to nullability through the separate caches.
                if (isNullable) NullableSerializers.wrapNullable(serializer as TypeSerializer<Any>) else serializer
            } else {
                null
            }
        }
    }

}

/*
 * Gathers standalone helpers that share no state: each companion function takes everything it
 * needs as arguments and builds its result fresh. Three of them form a signing chain:
 * fetchPublicKey obtains a key string on the SDK executor with a bounded wait, parsePublicKey
 * turns PEM text into an RSA PublicKey, and verifySignature checks a SHA256withRSA signature with
 * that key. The other functions parse an event-mapping JSON object, reload a cached a_2 from the
 * cache directory, scale or blur bitmaps, resolve raw resource ids, fill a new k with Glide
 * decoders and loaders, and map component error codes to AdError values. The extension functions
 * at the end add typed put helpers to JsonObjectBuilder, and each one ends in putJsonElement.
 */
package imageutil

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Base64

import com.applovin.impl.E_2
import com.bumptech.glide.b_2
import com.bumptech.glide.c
import com.bumptech.glide.k
import com.bumptech.glide.load.data.h
import com.bumptech.glide.load.data.m_2
import com.velvovik.internal.main.MainConfig as a_2
import com.cleversolutions.ads.AdError
import com.facebook.FacebookSdk
import com.facebook.internal.i
import com.google.common.util.concurrent.D
import com.vallania.sdk.flow.model.ComponentError

import streams.StreamLoaderFactory

import java.io.File
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

import loaders.AssetLoaderFactory
import loaders.ContentResolverLoaderFactory
import loaders.FileUrlModel
import loaders.ModelLoaderFactory
import loaders.ValueLoaderFactory

import storage.ScopedStorageLoader

import decoders.BaseHeaderParser
import decoders.BitmapEncoder
import decoders.DrawableDecoder
import decoders.ExtendedHeaderParser
import decoders.IdentityDecoder
import decoders.ImageDecoder
import decoders.SafeBitmapDecoder
import decoders.StreamBitmapDecoder
import decoders.VideoFrameDecoder

import json.JsonNullValue
import json.JsonObjectBuilder
import json.JsonPrimitiveValue
import json.JsonValues

import adapters.ContentUriLoader
import adapters.ModelLoaderAdapter

import codec.ResourceDecoder

import factory.FactoryRegistry

import vector.VectorResource

import events.EventMapping
import events.EventMethod
import events.EventType
import events.ParameterSpec
import events.PathSegment

import params.ByteBufferTransformer
import params.ResourceLoaderFactory

import callbacks.ContextLoaderFactory

import mediation.helper.isCacheExpired

import tasks3.PayloadTask

import app.transition.AnimatedImage
import app.transition.AnimatedImageDecoder
import app.transition.AnimatedStreamDecoder
import app.transition.PageTransformer
import app.transition.ResultHolder
import app.transition.VectorDecoder

/**
 * Abstract base whose companion holds the static helpers; subclasses only supply the two state
 * functions at the bottom.
 */
abstract class ImageUtils {

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventMapping(mapping: JSONObject): EventMapping {
            val eventName = mapping.getString("event_name")
            // Upper-casing with Locale.ENGLISH keeps the result independent of the device locale,
            // so "click" always becomes "CLICK", even under a locale with different casing rules
            // for i.
            val method =
                EventMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
            val eventType =
                EventType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
            val appVersion = mapping.getString("app_version")
            // Every array element must itself be an object, because getJSONObject throws on any
            // other type, so one bad entry fails the whole mapping. The length passed to buildList
            // only sizes the list.
            val pathSegments = mapping.getJSONArray("path").let {
                buildList(it.length()) {
                    repeat(it.length()) { i ->
                        val obj = it.getJSONObject(i)
                        this += PathSegment(obj)
                    }
                }
            }
            val pathType = mapping.optString("path_type", "absolute")
            // optJSONArray returns null when the key is absent or not an array, and the elvis
            // turns that into an empty list, so parameters is never null.
            val parameters = mapping.optJSONArray("parameters")?.let {
                buildList(it.length()) {
                    repeat(it.length()) { i ->
                        val obj = it.getJSONObject(i)
                        this += ParameterSpec(obj)
                    }
                }
            } ?: emptyList()
            // optString without a fallback never returns null, so both fields are non-null strings
            // even when the keys are missing.
            val componentId = mapping.optString("component_id")
            val activityName = mapping.optString("activity_name")
            return EventMapping(
                eventName = eventName,
                method = method,
                eventType = eventType,
                appVersion = appVersion,
                path = pathSegments,
                parameters = parameters,
                componentId = componentId,
                pathType = pathType,
                activityName = activityName
            )
        }
        
        /**
         * Accepts a PEM public key or bare Base64 text. It removes newlines and the BEGIN/END
         * PUBLIC KEY markers, decodes the rest as standard Base64 and reads the bytes as an X.509
         * SubjectPublicKeyInfo for RSA. Malformed Base64 makes Base64.decode throw
         * IllegalArgumentException, and bytes that are not an RSA key give
         * InvalidKeySpecException.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(key: String): PublicKey {
            val keyContent = key
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
    
            val keyBytes = Base64.decode(keyContent, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
    
            return keyFactory.generatePublic(keySpec)
        }
    
        /**
         * Builds the HTTPS keys URL on the domain that FacebookSdk reports and runs PayloadTask on
         * the SDK executor. The task receives the result holder, the kid, the lock and the
         * condition, and the caller waits on that condition.
         */
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKey(kid: String): String? {
            val url = URL("https", "www." + FacebookSdk.getFacebookDomain(), "/.well-known/oauth/openid/keys/")
            // The ObjectRef is the holder this thread shares with the task. Its element starts as
            // null, so the method returns null when nothing was stored before the wait ends.
            // InterruptedException from await reaches the caller.
            val result = Ref.ObjectRef<String>()
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            
            FacebookSdk.getExecutor().execute(PayloadTask(url, result, kid, lock, condition))
            
            // Waits at most five seconds for the task to deliver the key
            lock.withLock { condition.await(5000, TimeUnit.MILLISECONDS) }
            
            return result.element
        }
    
        /**
         * Restores an a_2 from the file "CAStata" plus the suffix in the cache directory, built
         * from the file's full text and casId. A missing file yields null. Any Throwable from
         * reading or from the constructor goes to E_2.w, and the method returns null.
         */
        @JvmStatic
        fun readCachedData(context: Context, prefSuffix: String, casId: String): a_2? {
            val services = com.velvovik.internal.services.AppServices.logUnit
            return try {
                val file = File(context.cacheDir, "CAStata$prefSuffix")
                if (file.exists()) {
                    val config = a_2(file.readText(), casId)
                    val preferences = context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                    // cacheState becomes 1 when isCacheExpired, given 10L, reports the stored
                    // value under "adsremotelasttime" plus the suffix as expired, and 2 otherwise.
                    // For example, the suffix "_b" reads the file "CAStata_b" and the preference
                    // key "adsremotelasttime_b".
                    config.cacheState = if (preferences.isCacheExpired("adsremotelasttime$prefSuffix", 10L)) {
                        1
                    } else {
                        2
                    }
                    config
                } else null
            } catch (th: Throwable) {
                E_2.w("Read data from cache ", th, services, 6)
                null
            }
        }
    
        /**
         * Checks a SHA256withRSA signature over the UTF-8 bytes of data, the default charset of
         * Kotlin's toByteArray. The signature text must be URL-safe Base64, which uses - and _.
         * Every exception, including bad Base64 or an unsuitable key, yields false, so callers
         * cannot tell malformed input from a signature that does not match.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
            return try {
                Signature.getInstance("SHA256withRSA").apply {
                    initVerify(publicKey)
                    update(data.toByteArray())
                }.verify(Base64.decode(signature, Base64.URL_SAFE))
            } catch (ex: Exception) {
                false
            }
        }

        /**
         * Produces an ARGB_8888 bitmap that fits the image inside reqWidth by reqHeight with its
         * aspect ratio kept. It first reads only the bounds, then decodes with a power-of-two
         * sample size, then draws the decoded pixels, scaled, onto a target of exactly the
         * computed size.
         */
        @JvmStatic
        fun decodeSampledBitmap(file: File, reqWidth: Float, reqHeight: Float): Bitmap {
            var bitmap: Bitmap?
    
            val options = BitmapFactory.Options().apply {
                // With inJustDecodeBounds, the decoder fills only outWidth and outHeight and
                // allocates no pixels.
                inJustDecodeBounds = true
            }
            bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    
            val height = options.outHeight
            val width = options.outWidth
            val ratio = width.toFloat() / height.toFloat()
            val reqRatio = reqWidth / reqHeight
            val newWidth: Int
            val newHeight: Int
    
            // When the source exceeds either bound, the limiting side sets the size. For 4000x3000
            // into 1000x1000, ratio 1.33 > 1 gives width 1000 and height 1000/4000*3000 = 750. For
            // 1000x2000, ratio 0.5 < 1 gives height 1000 and width 500. A 600x400 source in the
            // same box keeps 600x400.
            if (height > reqHeight || width > reqWidth) {
                if (ratio < reqRatio) {
                    newHeight = reqHeight.toInt()
                    newWidth = (reqHeight / height * width).toInt()
                } else if (ratio > reqRatio) {
                    newWidth = reqWidth.toInt()
                    newHeight = (reqWidth / width * height).toInt()
                } else {
                    newWidth = reqWidth.toInt()
                    newHeight = reqHeight.toInt()
                }
            } else {
                newWidth = width
                newHeight = height
            }
    
            // Finds the largest power of two that keeps the sampled size at least the target. For
            // 4000x3000 to 1000x750, the halves are 2000 and 1500. Step 1 passes (2000 ≥ 1000,
            // 1500 ≥ 750), so the sample becomes 2. Step 2 passes (1000 ≥ 1000, 750 ≥ 750), so it
            // becomes 4. At 4, 500 < 1000 stops the loop, so the image decodes at 1000x750.
            var inSampleSize = 1
            if (height > newHeight || width > newWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while (halfHeight / inSampleSize >= newHeight && halfWidth / inSampleSize >= newWidth) {
                    inSampleSize *= 2
                }
            }
    
            options.apply {
                this.inSampleSize = inSampleSize
                inJustDecodeBounds = false
            }
            
            // Estimates the sampled decode's size as width times height times bytes per pixel for
            // the earlier bitmap's config: 4 for ARGB_8888, 2 for RGB_565 or ARGB_4444, and 1
            // otherwise. That bitmap is offered as inBitmap only when the estimate fits its
            // allocation, and inMutable must be set for the decoder to reuse it.
            bitmap?.let { prevBitmap ->
                val newScaledWidth = options.outWidth / inSampleSize
                val newScaledHeight = options.outHeight / inSampleSize
                val byteCount = newScaledWidth * newScaledHeight * when (prevBitmap.config) {
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    else -> 1
                }
                
                if (byteCount <= prevBitmap.allocationByteCount) {
                    options.inMutable = true
                    options.inBitmap = prevBitmap
                }
            }
            
            // Gives the decoder a 16 KiB scratch buffer for this call.
            options.inTempStorage = ByteArray(16 * 1024)
            try {
                bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
    
            var finalBitmap: Bitmap? = null
    
            try {
                finalBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
    
            // After a full decode, outWidth and outHeight hold the sampled output size, so these
            // ratios compare the target with the decoded pixels. In the 4000x3000 example, both
            // 1000/1000 and 750/750 give 1.
            val ratioX = newWidth.toFloat() / options.outWidth
            val ratioY = newHeight.toFloat() / options.outHeight
            val middleX = newWidth / 2.0f
            val middleY = newHeight / 2.0f
    
            // Scaling about the target's center, together with drawing the decoded bitmap centered
            // on that point, makes it fill the target exactly. A 1200x900 decode into 1000x750
            // uses 0.833 on both axes: its left edge at -100 maps to 500 - 600*0.833 = 0, and its
            // right edge maps to 1000.
            val scaleMatrix = Matrix().apply {
                setScale(ratioX, ratioY, middleX, middleY)
            }
    
            val canvas = Canvas(finalBitmap!!).apply {
                setMatrix(scaleMatrix)
            }
            
            // The filter flag smooths the scaled draw. The decoded bitmap is recycled afterward
            // because only finalBitmap's pixels are used from here on.
            canvas.drawBitmap(bitmap!!, middleX - bitmap.width / 2, middleY - bitmap.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            bitmap.recycle()
    
            // This matrix is left as identity, so the createBitmap below returns a copy of
            // finalBitmap with no transform applied.
            val exif = Matrix()
    
            return Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.width, finalBitmap.height, exif, true)
        }
    
        /**
         * Looks up a raw resource id first through reflection on the static field named
         * resourceName in pkgName.R$raw. getInt takes null because the field is static. Any
         * Throwable there, such as a missing class or field, falls back to
         * Resources.getIdentifier, which returns 0 for unknown names. If that also throws, the
         * error goes to E_2.w and the result is 0.
         */
        @JvmStatic
        fun getRawResourceId(context: Context, resourceName: String, pkgName: String): Int {
            return try {
                val rawIds = Class.forName("$pkgName.R\$raw")
                val field = rawIds.getField(resourceName)
                field.getInt(null)
            } catch (th: Throwable) {
                try {
                    context.resources.getIdentifier(resourceName, "raw", pkgName)
                } catch (th: Throwable) {
                    E_2.w("Get raw resources ", th, com.velvovik.internal.services.AppServices.logUnit, 5)
                    0
                }
            }
        }
    
        /**
         * Blurs the bitmap in place with radius 25, the largest value ScriptIntrinsicBlur accepts.
         * Element.U8_4 means four 8-bit channels per pixel, as in ARGB_8888. The intrinsic reads
         * input while it writes a separate output allocation, and the result is then copied back
         * into the same bitmap.
         */
        @JvmStatic
        fun blurBitmap(context: Context, bitmap: Bitmap) {
            var renderScript: RenderScript? = null
            var input: Allocation? = null
            var output: Allocation? = null
            var script: ScriptIntrinsicBlur? = null
            try {
                renderScript = RenderScript.create(context)
                renderScript.setMessageHandler(RenderScript.RSMessageHandler())
                input = Allocation.createFromBitmap(
                    renderScript,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT)
                output = Allocation.createTyped(renderScript, input.type)
                script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                script.setInput(input)
                script.setRadius(25f)
                script.forEach(output)
                output.copyTo(bitmap)
            } finally {
                if (renderScript != null) {
                    RenderScript.releaseAllContexts()
                }
                input?.destroy()
                output?.destroy()
                script?.destroy()
            }
        }
    
        /**
         * Creates a new k and registers on it header parsers, decoders, encoders and loader
         * factories. The pools come from components, and context and handler come from glide. d
         * calls take a bucket label, a source class, a result class and a decoder. a calls take a
         * model class, a data class and a factory. What gets registered depends on the SDK level,
         * the build fingerprint and what handler.target contains.
         */
        @JvmStatic
        fun buildGlideRegistry(components: b_2, modelLoadFactories: ArrayList<*>): k {
            val pool = components.b
            val glide = components.d
            val context = glide.applicationContext
            val handler = glide.h
            
            val _registry = k()
            val parser =  BaseHeaderParser()
            // The header parser list is guarded by its own monitor
            val headerParsers = _registry.g_3
            synchronized(headerParsers) {
                headerParsers.parsers.add(parser)
            }
    
            // On O_MR1 and later, a second parser goes into the same g_3 object under the same
            // lock, after BaseHeaderParser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val extendedParser = ExtendedHeaderParser()
                val extendedParsers = _registry.g_3
                synchronized(extendedParsers) {
                    extendedParsers.parsers.add(extendedParser)
                }
            }
    
            val resources = context.resources
            val arrayPool = components.e_3
            // e() is read after the parser additions, and this one value is shared by the
            // animation decoders and the ResultHolder instances below.
            val imageHeaderParsers = _registry.e()
            val animationDecoder = AnimatedImageDecoder(
                context,
                imageHeaderParsers,
                pool,
                arrayPool)
            // frameVideoDecoder serves both the ParcelFileDescriptor Bitmap entry and the
            // BitmapDrawable entry built on it further down.
            val frameVideoDecoder = VideoFrameDecoder(pool, i(28))
            val bitmapDecoder = ImageDecoder(_registry.e(), resources.displayMetrics, pool, arrayPool)
            
            val byteBitmapDecoder: ResourceDecoder<*, *>
            val streamBitmapDecoder: ResourceDecoder<*, *>
            
            // With API 28+ and c's class as a key in the target map, the two SafeBitmapDecoder
            // instances are used. On API 27, or on 28 without that key, StreamBitmapDecoder and
            // DrawableDecoder wrap bitmapDecoder. The chosen pair feeds both the Bitmap and the
            // BitmapDrawable entries below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (handler.target as Map<*, *>).containsKey(c::class.java)) {
                streamBitmapDecoder = SafeBitmapDecoder(1)
                byteBitmapDecoder = SafeBitmapDecoder(0)
            } else {
                byteBitmapDecoder = StreamBitmapDecoder(bitmapDecoder, 0)
                streamBitmapDecoder = DrawableDecoder(2, bitmapDecoder, arrayPool)
            }
            
            // The Drawable animation entries for InputStream and ByteBuffer exist only on P and
            // later. Each wraps its own ResultHolder(27, ...), with 1 for the stream and 0 for the
            // buffer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                _registry.d(
                    "Animation",
                    InputStream::class.java,
                    Drawable::class.java,
                    ModelLoaderAdapter(ResultHolder(27, imageHeaderParsers, arrayPool), 1))
                _registry.d(
                    "Animation",
                    ByteBuffer::class.java,
                    Drawable::class.java,
                    ModelLoaderAdapter(ResultHolder(27, imageHeaderParsers, arrayPool), 0))
            }
            
            val contentUriLoader = ContentUriLoader(context)
            val bitmapEncoder = BitmapEncoder(arrayPool)
            val factoryRegistry = FactoryRegistry()
            val byteBufferInputStream = ByteBufferTransformer(1)
            val contentResolver = context.contentResolver
            _registry.b(ByteBuffer::class.java, ValueLoaderFactory(5))
            _registry.b(InputStream::class.java, StreamLoaderFactory(arrayPool, 7))
            _registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBitmapDecoder)
            _registry.d(
                "Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    
            // When Build.FINGERPRINT equals "robolectric", this ParcelFileDescriptor entry is
            // skipped, while frameVideoDecoder is still registered for the same pair. The same
            // check guards h(h(1)) further down.
            if (Build.FINGERPRINT != "robolectric") {
                _registry.d(
                    "Bitmap",
                    ParcelFileDescriptor::class.java, Bitmap::class.java, StreamBitmapDecoder(bitmapDecoder, 1))
            }
    
            _registry.d(
                "Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, frameVideoDecoder)
            _registry.d(
                "Bitmap",
                AssetFileDescriptor::class.java, Bitmap::class.java, VideoFrameDecoder(pool, i(25))
            )
            // An identity factory paired with IdentityDecoder lets a Bitmap model pass through
            // unchanged, and VectorResource and File get the same pairing.
            _registry.a(Bitmap::class.java, Bitmap::class.java, ValueLoaderFactory.IDENTITY)
            _registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, IdentityDecoder(0))
            _registry.c(Bitmap::class.java, bitmapEncoder)
            _registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, DrawableDecoder(resources, byteBitmapDecoder))
            _registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, DrawableDecoder(resources, streamBitmapDecoder))
            _registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, DrawableDecoder(resources, frameVideoDecoder))
            _registry.c(BitmapDrawable::class.java, ResultHolder(25, pool, bitmapEncoder))
            _registry.d(
                "Animation",
                InputStream::class.java, AnimatedImage::class.java, AnimatedStreamDecoder(
                    imageHeaderParsers,
                    animationDecoder,
                    arrayPool))
            _registry.d(
                "Animation",
                ByteBuffer::class.java, AnimatedImage::class.java, animationDecoder)
            _registry.c(AnimatedImage::class.java, PageTransformer(1))
            _registry.a(VectorResource::class.java, VectorResource::class.java, ValueLoaderFactory.IDENTITY)
            _registry.d("Bitmap", VectorResource::class.java, Bitmap::class.java, VectorDecoder(pool))
            _registry.d("legacy_append", Uri::class.java, Drawable::class.java, contentUriLoader)
            _registry.d(
                "legacy_append",
                Uri::class.java, Bitmap::class.java, DrawableDecoder(
                    1,
                    contentUriLoader,
                    pool))
            _registry.h(h(2))
            _registry.a(File::class.java, ByteBuffer::class.java, ValueLoaderFactory(6))
            _registry.a(File::class.java, InputStream::class.java, ModelLoaderFactory(ValueLoaderFactory(9)))
            _registry.d("legacy_append", File::class.java, File::class.java, IdentityDecoder(2))
            _registry.a(File::class.java, ParcelFileDescriptor::class.java, ModelLoaderFactory(ValueLoaderFactory(8)))
            _registry.a(File::class.java, File::class.java, ValueLoaderFactory.IDENTITY)
            _registry.h(m_2(arrayPool))
    
            if (Build.FINGERPRINT != "robolectric") {
                _registry.h(h(1))
            }
    
            val streamLoader = ContextLoaderFactory(context, 6)
            val descriptorLoader = ContextLoaderFactory(context, 4)
            val drawableLoader = ContextLoaderFactory(context, 5)
            // Int::class.java is the primitive int class and javaObjectType is java.lang.Integer.
            // Each loader is registered under both, so an id model matches whichever class it
            // arrives with. The same holds for the ResourceLoaderFactory entries below.
            _registry.a(
                Int::class.java,
                InputStream::class.java,
                streamLoader
            )
            _registry.a(
                Int::class.javaObjectType,
                InputStream::class.java,
                streamLoader
            )
            _registry.a(
                Int::class.java,
                AssetFileDescriptor::class.java,
                descriptorLoader
            )
            _registry.a(
                Int::class.javaObjectType,
                AssetFileDescriptor::class.java,
                descriptorLoader
            )
            _registry.a(
                Int::class.java,
                Drawable::class.java,
                drawableLoader
            )
            _registry.a(
                Int::class.javaObjectType,
                Drawable::class.java,
                drawableLoader
            )
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                ContextLoaderFactory(context, 9)
            )
            _registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ContextLoaderFactory(context, 8)
            )
            val uriResourceLoader = ResourceLoaderFactory(resources, 3)
            val descriptorResourceLoader = ResourceLoaderFactory(resources, 1)
            val streamResourceLoader = ResourceLoaderFactory(resources, 2)
            _registry.a(
                Int::class.javaObjectType,
                Uri::class.java,
                uriResourceLoader
            )
            _registry.a(
                Int::class.java,
                Uri::class.java,
                uriResourceLoader
            )
            _registry.a(
                Int::class.javaObjectType,
                AssetFileDescriptor::class.java,
                descriptorResourceLoader
            )
            _registry.a(
                Int::class.java,
                AssetFileDescriptor::class.java,
                descriptorResourceLoader
            )
            _registry.a(
                Int::class.javaObjectType,
                InputStream::class.java,
                streamResourceLoader
            )
            _registry.a(
                Int::class.java,
                InputStream::class.java,
                streamResourceLoader
            )
            _registry.a(
                String::class.java,
                InputStream::class.java,
                StreamLoaderFactory(5)
            )
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                StreamLoaderFactory(5)
            )
            _registry.a(
                String::class.java,
                InputStream::class.java,
                ValueLoaderFactory(12)
            )
            _registry.a(
                String::class.java,
                ParcelFileDescriptor::class.java,
                ValueLoaderFactory(11)
            )
            _registry.a(
                String::class.java,
                AssetFileDescriptor::class.java,
                ValueLoaderFactory(10)
            )
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                AssetLoaderFactory(context.assets, 1)
            )
            _registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                AssetLoaderFactory(context.assets, 0)
            )
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                ContextLoaderFactory(context, 10)
            )
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                ContextLoaderFactory(context, 11)
            )
    
            // The ScopedStorageLoader entries for InputStream and ParcelFileDescriptor exist only
            // on Q and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                _registry.a(
                    Uri::class.java,
                    InputStream::class.java,
                    ScopedStorageLoader(context, InputStream::class.java)
                )
                _registry.a(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    ScopedStorageLoader(context, ParcelFileDescriptor::class.java)
                )
            }
            
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                ContentResolverLoaderFactory(contentResolver, 2)
            )
            _registry.a(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                ContentResolverLoaderFactory(contentResolver, 1)
            )
            _registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                ContentResolverLoaderFactory(contentResolver, 0)
            )
            _registry.a(
                Uri::class.java,
                InputStream::class.java,
                ValueLoaderFactory(13)
            )
            _registry.a(
                URL::class.java,
                InputStream::class.java,
                i(18)
            )
            _registry.a(
                Uri::class.java,
                File::class.java,
                ContextLoaderFactory(context, 7)
            )
            _registry.a(
                FileUrlModel::class.java,
                InputStream::class.java,
                StreamLoaderFactory(8)
            )
            _registry.a(
                ByteArray::class.java,
                ByteBuffer::class.java,
                ValueLoaderFactory(2)
            )
            _registry.a(
                ByteArray::class.java,
                InputStream::class.java,
                ValueLoaderFactory(4)
            )
            _registry.a(
                Uri::class.java,
                Uri::class.java,
                ValueLoaderFactory.IDENTITY
            )
            _registry.a(
                Drawable::class.java,
                Drawable::class.java,
                ValueLoaderFactory.IDENTITY
            )
            _registry.d(
                "legacy_append",
                Drawable::class.java,
                Drawable::class.java,
                IdentityDecoder(1)
            )
            // These i calls pair a resource class with a target class. Bitmap to BitmapDrawable
            // uses resources. Bitmap and Drawable to ByteArray share factoryRegistry, and the one
            // byteBufferInputStream instance serves both the Drawable wrapper and AnimatedImage.
            _registry.i(
                Bitmap::class.java,
                BitmapDrawable::class.java,
                ResourceLoaderFactory(resources, 0)
            )
            _registry.i(Bitmap::class.java, ByteArray::class.java, factoryRegistry)
            _registry.i(
                Drawable::class.java,
                ByteArray::class.java,
                com.velvovik.adapters.exchange.rendering.sdk.b_2(pool, factoryRegistry, byteBufferInputStream, 1))
            _registry.i(
                AnimatedImage::class.java,
                ByteArray::class.java,
                byteBufferInputStream)
            // A third VideoFrameDecoder, built with i(26), decodes ByteBuffer sources.
            // DrawableDecoder wraps it to yield BitmapDrawable from the same data.
            val byteBufferVideoDecoder = VideoFrameDecoder(pool, i(26))
            _registry.d(
                "legacy_append",
                ByteBuffer::class.java,
                Bitmap::class.java,
                byteBufferVideoDecoder)
            _registry.d(
                "legacy_append",
                ByteBuffer::class.java, BitmapDrawable::class.java, DrawableDecoder(
                    resources,
                    byteBufferVideoDecoder))
    
            // Any module passed in the list is rejected
            val iterator = modelLoadFactories.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!.javaClass
                throw ClassCastException()
            }
    
            return _registry
        }
    
        /**
         * Maps a ComponentError code to an AdError. 10100 and 20107 both give AdError(10,
         * message), 30105 gives AdError(13) without the message, and any code not listed gives
         * AdError(0, message). Several codes share a constant, for example 20108 and 30104 both
         * give NO_CONNECTION.
         */
        @JvmStatic
        fun ComponentError.toAdError(): AdError {
            return when (errorCode) {
                10100, 20107 -> AdError(10, message)
                20101, 30108 -> AdError.NOT_INITIALIZED
                20105 -> AdError.NO_FILL
                30101, 30110 -> AdError.NOT_READY
                20108, 30104 -> AdError.NO_CONNECTION
                30105 -> AdError(13)
                else -> AdError(0, message)
            }
        }
    }

    /**
     * Subclasses define how a Set is applied to a D state, and getCount reads a count from such a
     * state.
     */
    abstract fun updateSet(state: D, set: Set<*>)

    abstract fun getCount(state: D): Int
}

/**
 * A null value writes JsonNullValue under the key. Otherwise the Boolean is wrapped in a
 * JsonPrimitiveValue with false and null as the other two arguments.
 */
fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
    this.putJsonElement(key, if (value == null) JsonNullValue else JsonPrimitiveValue(value, false, null))
}

/**
 * Null handling is left to JsonValues.number, so a null Number is passed through unchanged.
 */
fun JsonObjectBuilder.putNumber(key: String, value: Number?) {
    this.putJsonElement(key, JsonValues.number(value))
}

/**
 * Like putNumber, a null value goes straight to JsonValues.string.
 */
fun JsonObjectBuilder.putString(key: String, value: String?) {
    this.putJsonElement(key, JsonValues.string(value))
}

/**
 * Runs builderAction on a fresh nested builder and then stores its built result under the key.
 * Entries the lambda adds land only in the nested object, and the outer builder sees nothing until
 * build's result is put.
 */
fun JsonObjectBuilder.putObject(key: String, builderAction: JsonObjectBuilder.() -> Unit) {
    val builder = JsonObjectBuilder()
    builder.builderAction()
    this.putJsonElement(key, builder.build())
}

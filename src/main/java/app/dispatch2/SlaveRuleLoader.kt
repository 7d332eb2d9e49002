/*
 * Parses a rule file into named float blocks, renames them through RuleMap.keyMapping, and hands
 * the resulting RuleMap, with each slave, to an EventTask callback. A slave's asset is downloaded
 * first when it has a URL and is not yet on disk. A failed parse, a missing mapping, a key mapped
 * to null or a failed RuleMap construction ends the load without running any callback.
 */
package app.dispatch2

import app.storage.EventTask
import events.FileCallback
import events.FileDownloadTask
import guard.ErrorReporter
import rules.FloatBlock
import rules.RuleEntry
import rules.RuleMap
import rules.RuleStore
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject
import yads.c62
import yads.lq

class SlaveRuleLoader(val slaves: ArrayList<Any?>) : lq, FileCallback {

    override fun a(): List<Any?> {
        return c62.a(slaves)
    }

    override fun loadRulesFile(file: File) {
        val keyMapping = RuleMap.keyMapping
        var rules: HashMap<String?, FloatBlock?>? = null
        if (!ErrorReporter.isDisabled(RuleStore::class.java)) {
            try {
                // readRules already turns its Exceptions into null; this catch also reports
                // throwables that are not Exceptions, such as errors, which readRules does not
                // catch.
                rules = readRules(file)
            } catch (e: Throwable) {
                ErrorReporter.report(RuleStore::class.java, e)
            }
        }

        if (rules != null) {
            val rules2 = HashMap<String?, FloatBlock?>()
            var `return` = false
            var m1: MutableMap<String?, String?>? = null

            if (!ErrorReporter.isDisabled(RuleMap::class.java)) {
                try {
                    m1 = RuleMap.keyMapping
                } catch (e: Throwable) {
                    ErrorReporter.report(RuleMap::class.java, e)
                    m1 = null
                }
            }

            if (m1 == null) {
                return
            }

            val rulesEntries: MutableSet<MutableMap.MutableEntry<String?, FloatBlock?>> = rules.entries
            // Keys that have a mapping are renamed and the others are kept: with a mapping from a
            // to b, the rules a and c become b and c. A key mapped to null stops the whole load. A
            // renamed key that equals another key is overwritten by whichever of the two comes
            // later in HashMap order.
            for (entry in rulesEntries) {
                var key: String? = entry.key
                // The mapping is non-null here; if RuleMap is disabled or failed to load, the
                // load has already stopped.
                if (m1.containsKey(entry.key)) {

                    val key2 = m1.get(entry.key)
                    if (key2 == null) {
                        `return` = true
                        break
                    }

                    key = key2
                }

                rules2.put(key, entry.value)
            }

            if (`return`) {
                return
            }
            var map: RuleMap? = null
            // A failure in the RuleMap constructor is dropped silently and leaves map null, so no
            // slave receives the rules.
            try {
                map = RuleMap(rules2)
            } catch (e: Exception) {
            }

            if (map != null) {
                val iterator = slaves.iterator()
                while (iterator.hasNext()) {
                    val slave = iterator.next() as RuleEntry
                    val assetName: String = androidx.collection.a_2.s(
                        java.lang.StringBuilder().append(slave.name).append('_'), "_rule", slave.version)
                    val assetLoadCallback: EventTask = EventTask(28, slave, map)
                    val assetFile = File(RuleStore.getDirectory(), assetName)
                    val assetUrl = slave.assetUrl
                    // With no URL, or with the file already present, the callback gets the file at
                    // once; otherwise FileDownloadTask is given the URL, the target file and the
                    // same callback.
                    if (assetUrl == null || assetFile.exists()) {
                        assetLoadCallback.attach(assetFile)
                    } else {
                        val loader: FileDownloadTask = FileDownloadTask(assetUrl, assetFile, assetLoadCallback)
                        loader.execute(*arrayOfNulls<String>(0))
                    }
                }
            }
        }
    }

    // Layout: 4-byte little-endian header length, a JSON header mapping each name to its
    // shape, then the little-endian float data of every entry in sorted name order.
    private fun readRules(file: File): HashMap<String?, FloatBlock?>? {
        try {
            val input: FileInputStream = FileInputStream(file)
            val length: Int = input.available()
            val inputStream: DataInputStream = DataInputStream(input)
            val fileBuffer: ByteArray = ByteArray(length)
            inputStream.readFully(fileBuffer)
            inputStream.close()

            // A file shorter than the 4-byte header length gives null, and so does a JSON header
            // that runs past the end of the file.
            if (length < 4) return null
            var offset = 4
            var segmentBuffer: ByteBuffer =
                    ByteBuffer.wrap(fileBuffer, 0, offset).apply { order(ByteOrder.LITTLE_ENDIAN) }
            val jsonLength: Int = segmentBuffer.int

            offset += jsonLength
            if (length < offset) return null

            val json =
                    JSONObject(
                            String(
                                    fileBuffer,
                                    4,
                                    jsonLength,
                                    Charsets.UTF_8
                            )
                    )
            // An empty header object has no names, so jsonKeys is null, and the exception this
            // causes is caught below and turned into null.
            val jsonKeys: JSONArray = json.names()
            val keysCount = jsonKeys.length()
            val keys =
                    Array(keysCount) {
                        jsonKeys.getString(it)
                     }
            // The float data follows sorted name order, so reading the keys in JSON order would
            // give each name the wrong data.
            keys.sort()
            val rules = HashMap<String?, FloatBlock?>()

            for (key in keys) {
                val dimens: JSONArray = json.getJSONArray(key)
                val ruleSize = dimens.length()
                val ruleDimens = IntArray(ruleSize)
                // The float count is the product of the dimensions: a shape of [2, 3] gives 6
                // floats or 24 bytes, and an empty shape gives 1.
                var floatCount = 1
                for (j in 0 until ruleSize) {
                    ruleDimens[j] = dimens.getInt(j)
                    floatCount *= ruleDimens[j]
                }

                val ruleSegment = floatCount shl 2
                offset += ruleSegment
                // A block that would run past the end of the file makes the whole read return null
                // instead of a partial map.
                if (offset > length) return null

                segmentBuffer =
                        ByteBuffer.wrap(fileBuffer, offset - ruleSegment, ruleSegment)
                                .apply { order(ByteOrder.LITTLE_ENDIAN) }
                val map = FloatBlock(ruleDimens)
                segmentBuffer.asFloatBuffer().get(map.data, 0, floatCount)
                rules[key] = map
            }

            return rules
        } catch (e: Exception) {
            return null
        }
    }
}

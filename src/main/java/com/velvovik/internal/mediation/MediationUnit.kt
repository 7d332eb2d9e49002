/*
 * Describes one mediation unit: its adapter source, a label, a raw settings string and a level.
 * The JSON constructor maps the unit's "id" to a source. A few ids map to fixed sources; the rest
 * go through a registry indexed by id that is shared and locked, and that grows and fills itself
 * when an id is not found. loadExtras turns the settings string into the extras map on demand.
 * getFullName builds the display name used by toString and by parse errors.
 */
package com.velvovik.internal.mediation

import com.velvovik.internal.content.AbstractExtras
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.UnitLabelProvider
import logging.ErrorLog
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import com.velvovik.internal.mediation.AdapterSource.Companion as MiscUtils
import text.StringUtils
import util.JsonUtils

class MediationUnit(
    val source: AdapterSource,
    val label: String = "",
    val settings: String = "",
    val level: Int = 0
) : AbstractExtras(null), UnitLabelProvider {

    companion object {
        private fun resolveSource(json: JSONObject): AdapterSource {
            // A missing "id" counts as 1.
            val id = json.optInt("id", 1)
            return when (id) {
                // These ids map to fixed sources and never touch the registry.
                14, 44, 53 -> AdapterSource.exchangeSource
                29, 77 -> AdapterSource.nativeSource
                67 -> MiscUtils.getAdapterById(2)
                68 -> MiscUtils.getAdapterById(26)
                else -> synchronized(AdapterSource.lock) {
                    // A negative or out-of-range id gives null here and leads to a new source.
                    var source: AdapterSource? = AdapterSource.registry.getOrNull(id)
                    if (source == null) {
                        val name = json.opt("net")?.toString()
                        if (name == "AdMob") {
                            source = AdapterSource(30, id, "DSPExchange", null, null)
                        } else {
                            if (name != null) {
                                // A source found by name is returned without registering it by id
                                MiscUtils.findAdapterByName(name)?.let { return@synchronized it }
                            }
                            source = AdapterSource(32, id, name ?: "Custom", null, null)
                        }
                        // The registry is padded with nulls up to the id. For example, with size 3
                        // and id 5, three nulls are added (size 6) and index 5 is set. A negative
                        // id is never stored, so every such call builds a new source.
                        if (id >= 0) {
                            val registry = AdapterSource.registry
                            while (registry.size <= id) {
                                registry.add(null)
                            }
                            registry[id] = source
                        }
                    }
                    // Every branch above assigns source or returns, so it is non-null here.
                    source!!
                }
            }
        }
    }

    constructor(json: JSONObject) : this(
        resolveSource(json),
        json.optString("label"),
        json.optString("settings"),
        json.optInt("lvl", 0)
    )

    override fun loadExtras() {
        val logger = AppServices
        // The message is built before parsing, so it names the unit and quotes the raw settings
        // even when parsing fails.
        val errorMessage = "Invalid json ${getFullName()}: $settings"
        try {
            extras = if (settings.isNotEmpty()) {
                val json = JSONTokener(settings).nextValue() as? JSONObject
                    ?: throw JSONException("Unterminated object")
                JsonUtils.toHashMap(json)
            } else {
                null
            }
        } catch (e: Throwable) {
            // On failure the assignment above never runs, so extras keeps its previous value.
            ErrorLog.log(e, StringUtils.appendWithSeparator(errorMessage, ' '), logger, 6)
        }
    }

    fun getFullName(): String {
        return if (label.isEmpty()) {
            // The display name wins over the default name. With a label the result is
            // "<name>_<label>"; for example, source "Net" with label "top" gives "Net_top".
            source.displayName ?: source.defaultName
        } else buildString {
            append(source.displayName ?: source.defaultName)
            append('_')
            append(label)
        }
    }

    override fun getUnitLabel(): String = label

    override fun toString(): String = getFullName()
}

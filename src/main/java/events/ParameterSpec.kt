package events

import org.json.JSONObject

/**
 * One parameter of an event: its name, and either a fixed value or the path of the view whose
 * text gives the value.
 */
class ParameterSpec(parameter: JSONObject) {
    val name: String = parameter.getString("name")
    val value: String = parameter.optString("value")
    val path: List<PathSegment> = parameter.optJSONArray("path")?.let { array ->
        List(array.length()) { i -> PathSegment(array.getJSONObject(i)) }
    } ?: emptyList()
}

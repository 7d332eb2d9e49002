package events

import org.json.JSONObject

/**
 * One step of a view path: the view's class name, and what else must match (its index among its
 * parent's children, id, text, tag, description, hint), as the bits of matchBitmask say.
 */
class PathSegment(component: JSONObject) {
    val className: String = component.getString("class_name")
    val index: Int = component.optInt("index", -1)
    val id: Int = component.optInt("id")
    val text: String = component.optString("text")
    val tag: String = component.optString("tag")
    val description: String = component.optString("description")
    val hint: String = component.optString("hint")
    val matchBitmask: Int = component.optInt("match_bitmask")
}

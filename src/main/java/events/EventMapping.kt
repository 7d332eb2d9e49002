package events

/**
 * One event the server asks to be logged when the user acts on a view: the view is found by its
 * path from the root (or relative to a component), and the parameters are read from views too.
 */
data class EventMapping(
    val eventName: String,
    val method: EventMethod,
    val eventType: EventType,
    val appVersion: String,
    val path: List<PathSegment>,
    val parameters: List<ParameterSpec>,
    val componentId: String,
    val pathType: String,
    val activityName: String,
)

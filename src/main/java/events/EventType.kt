package events

/** The user action on a view that logs an event. */
enum class EventType {
    CLICK,
    SELECTED,
    TEXT_CHANGED,
}

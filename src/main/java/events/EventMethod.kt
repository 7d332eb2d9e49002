package events

/** How an event mapping was made: set up by hand, or inferred by the server. */
enum class EventMethod {
    MANUAL,
    INFERENCE,
}

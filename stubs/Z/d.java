// Stand-in for Z.d (Facebook SDK, R8 root package): the on-device model tasks.
package Z;

public enum d {
    MTML_APP_EVENT_PREDICTION
}

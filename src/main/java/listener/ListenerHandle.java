package listener;

/**
 * A registration that can be given up; release() ends it.
 */
public interface ListenerHandle {
    void release();
}

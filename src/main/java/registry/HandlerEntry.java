/*
 * Pairs a data class with its handler in final fields set once by the constructor.
 */
package registry;

import handlers.Handler;

/**
 * A handler registered for a data class and its subclasses.
 */
public final class HandlerEntry {
    public final Class<?> dataClass;
    public final Handler handler;

    public HandlerEntry(Class<?> dataClass, Handler handler) {
        this.dataClass = dataClass;
        this.handler = handler;
    }
}

/*
 * Computes one value from a delegate factory on the first get() and then caches it. Double-checked
 * locking ensures that concurrent callers build it only once.
 */
package app.inject;

import com.google.firebase.perf.FirebasePerformance_Factory;

public final class SingletonProvider implements ScopedProvider {

    public static final Object UNINITIALIZED = new Object();

    public volatile FirebasePerformance_Factory delegate;
    /**
     * A value is computed only while this field holds the UNINITIALIZED sentinel. It is volatile
     * so that the unlocked first read sees a value published by another thread.
     */
    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    final FirebasePerformance_Factory firebasePerformanceFactory = this.delegate;
                    result = firebasePerformanceFactory.get();
                    // This field is re-read after the factory returns. If the factory re-entered
                    // get() and stored a different value, the cycle is reported instead of being
                    // overwritten.
                    final Object currentInstance = this.instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + currentInstance
                                        + " & " + result + ". This is likely due to a circular dependency."
                        );
                    }
                    this.instance = result;
                    // The delegate is dropped because later calls return the cached instance
                    // without using it.
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}

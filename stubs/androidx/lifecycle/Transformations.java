// Stand-in for androidx.lifecycle.Transformations (AndroidX lifecycle-livedata, served only as an AAR): map() gives a LiveData of the source's values passed through a function.
package androidx.lifecycle;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public final class Transformations {
    private Transformations() {
    }

    /** Observes source only while the result itself is observed; maps each value on the main thread. */
    @NonNull
    public static <X, Y> LiveData<Y> map(@NonNull LiveData<X> source, @NonNull Function1<X, Y> transform) {
        return new LiveData<Y>() {
            private final Observer<X> forward = value -> setValue(transform.invoke(value));

            @Override
            protected void onActive() {
                source.observeForever(forward);
            }

            @Override
            protected void onInactive() {
                source.removeObserver(forward);
            }
        };
    }
}

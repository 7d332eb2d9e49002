// Stand-in for androidx.lifecycle.Observer (AndroidX lifecycle-livedata-core, served only as an AAR): the callback a LiveData hands each new value to.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}

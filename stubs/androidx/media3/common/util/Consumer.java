// Stand-in for androidx.media3.common.util.Consumer (AndroidX Media3): the callback interface the glue classes implement, with only the methods they implement.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}

// Stand-in for androidx.datastore.core.CorruptionException (AndroidX): a type the glue classes only cast to or pass along.
package androidx.datastore.core;

/**
 * Not an IOException here, so it cannot be thrown or caught.
 */
public class CorruptionException {
}

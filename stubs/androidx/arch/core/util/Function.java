// Stand-in for androidx.arch.core.util.Function (AndroidX): the callback interface the glue classes implement or call, with only those methods.
package androidx.arch.core.util;

/**
 * Raw Object types, unlike the generic Function<I, O>.
 */
public interface Function {
    Object apply(Object objectValue);
}

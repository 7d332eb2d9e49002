// Stand-in for androidx.media3.common.FlagSet (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.common;

public class FlagSet {
}

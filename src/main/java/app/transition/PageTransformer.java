/*
 * kind is public and fixed at construction, and is the only state.
 */
package app.transition;

/**
 * Encodes an animated image's data; kind picks how it is written.
 */
public class PageTransformer {
    public final int kind;

    public PageTransformer(int kind) {
        this.kind = kind;
    }
}

/*
 * Keeps only the pool, as an untyped Object fixed at construction.
 */
package app.transition;

/**
 * Draws a vector resource into a bitmap from the pool.
 */
public class VectorDecoder {
    public final Object pool;

    public VectorDecoder(Object pool) {
        this.pool = pool;
    }
}

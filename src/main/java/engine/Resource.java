package engine;

/**
 * A decoded resource (a bitmap, a drawable, bytes) as the image transformers pass it along.
 */
public interface Resource {
    Object get();
}

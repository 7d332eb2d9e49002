package codec;

/**
 * A serializer of values of type T.
 */
public interface TypeSerializer<T> {
}

package codec;

/**
 * A decoder of data of type T into a resource of type Z.
 */
public interface ResourceDecoder<T, Z> {
}

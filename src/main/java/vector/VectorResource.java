package vector;

/**
 * A vector drawable resource, as a model to decode.
 */
public class VectorResource {
}

/*
 * Stateless; it has only a no-argument constructor.
 */
package decoders;

/**
 * Reads an image's type and orientation from the first bytes of its data.
 */
public class BaseHeaderParser {

    public BaseHeaderParser() {
    }
}

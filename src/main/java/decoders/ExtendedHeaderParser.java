/*
 * Stateless; it is built with no arguments, like the base parser.
 */
package decoders;

/**
 * Reads the image types the base parser does not know (API 27 and above) from their headers.
 */
public class ExtendedHeaderParser {

    public ExtendedHeaderParser() {
    }
}

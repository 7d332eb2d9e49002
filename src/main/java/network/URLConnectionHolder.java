package network;

/**
 * Holds the connection of a URL request.
 */
public class URLConnectionHolder {
}

package factory;

/**
 * Transcodes a bitmap into the bytes of its compressed image.
 */
public class FactoryRegistry {
}

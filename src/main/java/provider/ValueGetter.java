/*
 * Declares a single method that returns a value typed only as Object.
 */
package provider;

/**
 * Gives a value on request.
 */
public interface ValueGetter {
    Object get();
}

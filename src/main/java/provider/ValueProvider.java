/*
 * Declares one method that hands back a value typed only as Object.
 */
package provider;

/**
 * Provides a value on request.
 */
public interface ValueProvider {
    Object get();
}

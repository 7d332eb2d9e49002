/*
 * Holds only a public mutable flag that other code sets and reads. The flag starts false.
 */
package core;

/**
 * Loads a URL; loading stays true while a URL is being handled.
 */
public class UrlLoader {
    public boolean loading;
}

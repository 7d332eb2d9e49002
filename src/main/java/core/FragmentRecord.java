package core;

/**
 * The record of a fragment that a handler describes itself by.
 */
public class FragmentRecord {
}

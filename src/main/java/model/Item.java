package model;

/**
 * The item value MultiFunction casts its argument to before passing it on.
 */
public final class Item {
}

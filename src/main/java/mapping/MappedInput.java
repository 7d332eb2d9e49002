package mapping;

/**
 * The input value SelectorFunction casts its argument to before passing it on.
 */
public final class MappedInput {
}

/*
 * Elements are addressed by index, and elementAt returns another descriptor, so nested structures
 * are described recursively.
 */
package descriptors;

/**
 * Describes a serializable structure: which of its elements are optional, each element's own
 * descriptor, and whether the described value may be null.
 */
public interface ElementDescriptor {
    boolean isOptional(int index);

    ElementDescriptor elementAt(int index);

    boolean isNullable();
}

/*
 * A mutable list node: kind is fixed by the constructor, while value and next start null and are
 * filled in by the caller.
 */
package common;

/**
 * One node of a toString helper's value list: the value and the next node. The constructor takes
 * the kind and flag its merged callers pass.
 */
public final class ValueNode {
    public final int kind;
    public Object value;
    public Object next;

    public ValueNode(int kind, boolean flag) {
        this.kind = kind;
    }
}

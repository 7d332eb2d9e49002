/*
 * Subclasses pass their number to this constructor, and value then stays fixed.
 */
package app.state;

/**
 * A numbered state; ZeroState, FirstState and SecondState are its single instances.
 */
public abstract class State {
    public final int value;

    public State(int value) {
        this.value = value;
    }
}

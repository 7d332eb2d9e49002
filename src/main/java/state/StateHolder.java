package state;

/**
 * The state object a holder creates on first use.
 */
public class StateHolder {
}

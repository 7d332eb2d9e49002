package dispatch;

/**
 * The target that tasks.DispatchRunnable kind 12 hands to the call it makes.
 */
public final class DispatchTarget {
}

package guard;

/**
 * Work that runs guarded: what it throws is reported instead of propagated.
 */
public interface ErrorReporterTarget {
    Object execute();
}

/*
 * Holds no state; its private constructor keeps other classes from creating instances.
 */
package reporting;

/**
 * Handles the reports; the comparators guard their work under this class.
 */
public final class ReportHandler {
    private ReportHandler() {
    }
}

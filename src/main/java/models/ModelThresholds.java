/*
 * Holds one shared instance; the private constructor makes INSTANCE the only one.
 */
package models;

/**
 * The reading of a model's score thresholds, the owner its failures are reported under.
 */
public final class ModelThresholds {
    public static final ModelThresholds INSTANCE = new ModelThresholds();

    private ModelThresholds() {
    }
}

/*
 * Carries one use case's model description in final fields set once by the constructor. thresholds
 * may be null, and the array is kept as passed, not copied, so whoever passed it can still change
 * its contents.
 */
package models;

/**
 * An on-device model of a use case: where its asset and (optional) rules files are fetched from,
 * its version and the score thresholds of its outputs (null when they could not be read).
 */
public final class RuleEntry {
    public final String useCase;
    public final String assetUri;
    public final String rulesUri;
    public final int versionId;
    public final float[] thresholds;

    public RuleEntry(String useCase, String assetUri, String rulesUri, int versionId, float[] thresholds) {
        this.useCase = useCase;
        this.assetUri = assetUri;
        this.rulesUri = rulesUri;
        this.versionId = versionId;
        this.thresholds = thresholds;
    }
}

/*
 * Its only state is the kind number, which is set once in the constructor and never changes.
 */
package app.ads;

/**
 * The application-state observer that AppStatusInitTask registers once with ApplicationStatus;
 * kind tells which of the merged listeners it stands for.
 */
public final class AdDetails {
    public final int kind;

    public AdDetails(int kind) {
        this.kind = kind;
    }
}

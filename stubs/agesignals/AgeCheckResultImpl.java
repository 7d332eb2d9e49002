// Stand-in for agesignals.AgeCheckResultImpl (Play Age Signals, R8-renamed): the user's verification status and the lower bound of their age range; null where unknown.
package agesignals;

public final class AgeCheckResultImpl implements AgeCheckResult {
    public final Integer status;
    public final Integer ageLower;

    public AgeCheckResultImpl(Integer status, Integer ageLower) {
        this.status = status;
        this.ageLower = ageLower;
    }
}

// Stand-in for agesignals.AgeCheckResult (Play Age Signals, R8-renamed): the result of an age check.
package agesignals;

public interface AgeCheckResult {
}

// Stand-in for com.google.android.play.agesignals.AgeSignalsException (Play Age Signals): a failed check with its error code.
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {
    public AgeSignalsException(int errorCode) {
        super("Age signals error " + errorCode);
    }
}

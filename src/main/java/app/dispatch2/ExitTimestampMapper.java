/*
 * Function1 that pairs a stored long with each ApplicationExitInfo it receives and passes both to
 * uh.a or uh.b, depending on kind.
 */
package app.dispatch2;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.uh;

public final class ExitTimestampMapper implements Function1 {

    public final int kind;
    public final long timestamp;


    /**
     * The long comes first and the kind second. Kind 0 selects uh.a, and any other value selects
     * uh.b.
     */
    public ExitTimestampMapper(long j, int i) {
        this.kind = i;
        this.timestamp = j;
    }


    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                return uh.a(this.timestamp, (ApplicationExitInfo) obj);
            default:
                return uh.b(this.timestamp, (ApplicationExitInfo) obj);
        }
    }
}

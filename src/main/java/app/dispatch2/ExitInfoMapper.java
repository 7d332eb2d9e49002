/*
 * Stateless Function1 that casts its argument to ApplicationExitInfo and returns whatever uh.a
 * gives for it.
 */
package app.dispatch2;

import android.app.ApplicationExitInfo;

import kotlin.jvm.functions.Function1;

import yads.uh;

public final class ExitInfoMapper implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        return uh.a((ApplicationExitInfo) obj);
    }
}

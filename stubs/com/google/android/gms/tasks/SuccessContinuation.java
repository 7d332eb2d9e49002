// Stand-in for com.google.android.gms.tasks.SuccessContinuation (Google Play services): the callback interface the glue classes implement or call, with only those methods.
package com.google.android.gms.tasks;

/**
 * Raw here; the real interface is generic and may throw.
 */
public interface SuccessContinuation {
    Task then(Object objectValue);
}

// Stand-in for androidx.work.impl.OperationImpl (AndroidX WorkManager): the state of an enqueue or update operation.
package androidx.work.impl;

/**
 * Empty, while the library's class implements Operation and tracks its state.
 */
public class OperationImpl {
}

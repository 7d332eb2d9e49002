// Stand-in for androidx.work.impl.WorkManagerImpl (AndroidX WorkManager): the manager's implementation type as callers name it.
package androidx.work.impl;

/**
 * Empty and not a WorkManager subclass, unlike the library's class.
 */
public class WorkManagerImpl {
}

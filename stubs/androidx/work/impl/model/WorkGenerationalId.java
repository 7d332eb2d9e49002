// Stand-in for androidx.work.impl.model.WorkGenerationalId (WorkManager): a type the glue classes only cast to or pass along.
package androidx.work.impl.model;

/**
 * Holds no work id or generation, unlike the library's class.
 */
public class WorkGenerationalId {

}

/*
 * Maps one Object to another; tryWithCursor passes it a Cursor.
 */
package store;

/**
 * A unit of work run against the event store's database.
 */
public interface StoreFunction {
    Object apply(Object database);
}

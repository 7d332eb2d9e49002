/*
 * Applies one of several row mappings, chosen by the kind fixed at construction.
 */
package callbacks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import delivery.DeliveryContext;
import priority.Priority;
import store.StoreFunction;

/**
 * Maps the rows of an event store cursor, selected by kind. Kind 10: rows of (_id, backend_name,
 * priority, extras) to the list of their delivery contexts.
 */
public final class CursorMapper implements StoreFunction {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Any other kind fails before the cursor is touched.
        if (kind != 10) {
            throw new IllegalStateException("Unknown cursor mapping " + kind);
        }
        Cursor cursor = (Cursor) input;
        List<DeliveryContext> contexts = new ArrayList<>();
        // moveToNext starts before the first row and stops after the last, so an empty cursor
        // gives an empty list. The cursor is not closed here.
        while (cursor.moveToNext()) {
            // Column 1 is the name and column 2 an ordinal into Priority's declared order, and an
            // out-of-range number throws ArrayIndexOutOfBoundsException. Columns 0 and 3 are never
            // read.
            contexts.add(new DeliveryContext(cursor.getString(1), Priority.values()[cursor.getInt(2)]));
        }
        return contexts;
    }
}

package events;

import java.util.ArrayList;

/**
 * Events waiting to be sent; a batch leaves pending once it has been sent. Callers lock pending
 * itself while they change it.
 */
public class EventQueue {
    public final ArrayList<Object> pending = new ArrayList<>();
}

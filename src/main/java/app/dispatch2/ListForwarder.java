/*
 * Wraps one list and hands it to two helpers. a() returns whatever c62.b builds from the list, and
 * invoke passes the list together with the received iw4 to bq2.a. Both calls share the same list
 * reference.
 */
package app.dispatch2;

import java.util.List;

import yads.bq2;
import yads.c62;
import yads.iw4;
import yads.lq;
import yads.tt3;

public final class ListForwarder implements tt3, lq {

    public final List items;

    public ListForwarder(List list) {
        this.items = list;
    }

    @Override // yads.lq
    public final List a() {

        List listB;
        listB = c62.b(this.items);
        return listB;
    }

    @Override // yads.tt3
    public final void invoke(Object obj) {

        bq2.a(this.items, (iw4) obj);
    }
}

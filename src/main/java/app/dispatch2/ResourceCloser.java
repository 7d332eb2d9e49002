/*
 * Implements the interface's a by passing the captured resource to a static method on another
 * class. Nothing else is held.
 */
package app.dispatch2;

import yads.cy;
import yads.tf0;
import yads.xc3;

public final class ResourceCloser implements cy {
    public final xc3 resource;

    public ResourceCloser(xc3 resource) {
        this.resource = resource;
    }

    public final void a() {
        tf0.a(this.resource);
    }
}

/*
 * pb4 callback that binds a jb4 source and a fixed string. On each a call it passes both, along
 * with the received string, to jb4.a or jb4.b.
 */
package app.dispatch2;

import yads.jb4;
import yads.pb4;

public final class StringCallback implements pb4 {

    public final int kind;
    public final jb4 source;
    public final String value;


    public StringCallback(jb4 jb4Var, String str, int i) {
        this.kind = i;
        this.source = jb4Var;
        this.value = str;
    }

    @Override // yads.pb4
    public final void a(String str) {

        // The stored value goes second and the received string third. Kind 0 selects a, and any
        // other value selects b.
        switch (this.kind) {
            case 0:
                jb4.a(this.source, this.value, str);
                return;
            default:
                jb4.b(this.source, this.value, str);
                return;
        }
    }
}

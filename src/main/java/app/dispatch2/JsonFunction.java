/*
 * Function with two constructors, each of which sets kind itself. The vq0 constructor sets kind 0,
 * whose invoke takes a JSONArray for sy0.a. The ArrayList constructor sets kind 1, whose invoke
 * takes a String for wy1.a. Owner and extra are stored untyped and cast back in invoke, so their
 * types follow the constructor used.
 */
package app.dispatch2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import yads.gz1;
import yads.sy0;
import yads.vq0;
import yads.wy1;

public final class JsonFunction implements Function1 {

    public final Object owner;

    public final int index;

    public final Object extra;

    public final int kind;

    public JsonFunction(int _index, vq0 _owner, String _extra) {
        kind = 0;
        this.index = _index;
        this.owner = _owner;
        this.extra = (Object)_extra;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return sy0.a(index, (vq0)owner, (String)extra, (JSONArray)p0);
            default:
                return wy1.a((ArrayList)owner, index, (gz1)extra, (String)p0);
        }
    }


    public JsonFunction(ArrayList _owner, int _index, gz1 _extra) {
        kind = 1;

        this.owner = (Object)_owner;
        this.index = _index;
        this.extra = (Object)_extra;
    }
}

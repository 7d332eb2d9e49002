/*
 * Keeps the Context through which this ResourceDecoder reaches what a content or resource Uri
 * names, fixed at construction.
 */
package adapters;

import android.content.Context;
import codec.ResourceDecoder;

/**
 * Decodes the drawable a content or resource Uri names.
 */
public class ContentUriLoader implements ResourceDecoder<Object, Object> {
    public final Context context;

    public ContentUriLoader(Context context) {
        this.context = context;
    }
}

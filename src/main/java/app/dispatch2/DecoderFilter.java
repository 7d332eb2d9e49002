/*
 * Boolean test over a content object: the stored decoder and the argument go to one of five static
 * checks on ae4, chosen by the tag.
 */
package app.dispatch2;

import yads.ae4;

public final class DecoderFilter implements yads.ci4 {
    public final int $tag;
    public final yads.ae4 $decoder;

    public DecoderFilter(yads.ae4 decoder, int id) {
        $tag = id;
        this.$decoder = decoder;
    }

    @Override
    public final boolean a(yads.dh4 content) {
        // Tags 0 to 3 pick b, c, e and a, and every other tag uses d. The decoder field is final,
        // so each call sees the decoder given to the constructor.
        switch ($tag) {
            case 0: {
                yads.ae4 decoder = $decoder;
                return ae4.b(decoder, content);
            }
            case 1: {
                yads.ae4 decoder = $decoder;
                return ae4.c(decoder, content);
            }
            case 2: {
                yads.ae4 decoder = $decoder;
                return ae4.e(decoder, content);
            }
            case 3: {
                yads.ae4 decoder = $decoder;
                return ae4.a(decoder, content);
            }
            default: {
                yads.ae4 decoder = $decoder;
                return ae4.d(decoder, content);
            }
        }
    }
}

/*
 * The constructor builds the whole chain at once, a Decoder inside a FrameLoader inside a State.
 * Every link is final, so the buffer reached through state is always the one passed in.
 */
package drawable;

import java.nio.ByteBuffer;

/**
 * An animated image drawn from its encoded bytes; state.loader.decoder.data holds those bytes.
 */
public final class EncodedDrawable {
    public final State state;

    public EncodedDrawable(ByteBuffer data) {
        this.state = new State(new FrameLoader(new Decoder(data)));
    }

    /** What the drawable shares with its copies: the loader of its frames. */
    public static final class State {
        public final FrameLoader loader;

        public State(FrameLoader loader) {
            this.loader = loader;
        }
    }

    /** Loads the frames through the decoder. */
    public static final class FrameLoader {
        public final Decoder decoder;

        public FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    /** Decodes frames from the encoded bytes in data. */
    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            // The buffer is kept by reference, so its position and contents are shared with the
            // code that passed it in.
            this.data = data;
        }
    }
}

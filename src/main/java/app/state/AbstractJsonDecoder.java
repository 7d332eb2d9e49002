/*
 * Abstract base holding the Json instance and discriminator string, fixed at construction, plus a
 * public tag list that starts empty and is shared by all users of one decoder. Subclasses supply
 * how the current element and object are found and which element index comes next.
 */
package app.state;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

/**
 * Base of the decoders that read a JSON tree; tags holds the names of the elements being read,
 * outermost first.
 */
public abstract class AbstractJsonDecoder {
    public final Json json;
    public final String discriminator;
    public final ArrayList<String> tags = new ArrayList<>();

    public AbstractJsonDecoder(Json json, String discriminator) {
        this.json = json;
        this.discriminator = discriminator;
    }

    /** The JSON element read under tag. */
    public abstract Object currentElement(String tag);

    /** The JSON element this decoder reads. */
    public abstract Object currentObject();

    public abstract int decodeElementIndex(SerialDescriptor descriptor);
}

// Stand-in for kotlinx.serialization.json.internal.JsonException (kotlinx-serialization-json): the error of malformed JSON or a conflicting JSON mapping.
package kotlinx.serialization.json.internal;

import kotlinx.serialization.SerializationException;

public class JsonException extends SerializationException {
    public JsonException(String message) {
        super(message);
    }
}

package json;

import encoding.PickerFormatter;

/**
 * A decoder that reads JSON.
 */
public interface JsonDecoder extends PickerFormatter {
}

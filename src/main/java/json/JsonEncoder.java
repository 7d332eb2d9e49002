package json;

import encoding.PickerValueChangeListener;

/**
 * An encoder that writes JSON.
 */
public interface JsonEncoder extends PickerValueChangeListener {
}

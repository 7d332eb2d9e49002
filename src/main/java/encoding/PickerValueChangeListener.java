package encoding;

/**
 * An encoder that writes a value in some serial format.
 */
public interface PickerValueChangeListener {
}

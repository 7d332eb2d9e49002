package encoding;

/**
 * A decoder that reads a value of some serial format.
 */
public interface PickerFormatter {
}

/*
 * Joins strings by plain concatenation; withCode puts the message first and appends the decimal
 * code.
 */
package outline;

/**
 * Outlined string building.
 */
public abstract class StringOutlines {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The message followed by the code, e.g. "HTTP Error: 404". */
    public static String withCode(int code, String message) {
        return message + code;
    }
}

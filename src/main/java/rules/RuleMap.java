/*
 * Wraps a map of named float blocks; keyMapping is one static map shared by every instance, so any
 * change to it applies everywhere.
 */
package rules;

import java.util.HashMap;
import java.util.Map;

/**
 * The rules read from a rules file, by name. keyMapping renames keys of a file as it is read; it is
 * empty unless filled.
 */
public final class RuleMap {
    public static final Map<String, String> keyMapping = new HashMap<>();

    public final Map<String, FloatBlock> rules;

    public RuleMap(Map<String, FloatBlock> rules) {
        this.rules = rules;
    }
}

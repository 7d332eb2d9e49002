package rules;

import java.io.File;

/**
 * A rules file being fetched: the file once it is there, the rules read from it, and what runs
 * when both are set.
 */
public final class RuleEntry {
    public RuleMap ruleMap;
    public File file;
    public Runnable onReady;
}

/*
 * Groups the mutable state of one rules file; every public field starts null or zero until
 * something sets it.
 */
package rules;

import java.io.File;

/**
 * A rules file of a named slave: its version and where to fetch it from, the file once it is
 * there, the rules read for it, and what runs when it is ready.
 */
public final class RuleEntry {
    public String name;
    public int version;
    public String assetUrl;
    public RuleMap ruleMap;
    public File file;
    public Runnable onReady;
}

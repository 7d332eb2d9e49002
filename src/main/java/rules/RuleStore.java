/*
 * Resolves the rules folder under java.io.tmpdir on every call and creates it, with any missing
 * parents, before returning it.
 */
package rules;

import java.io.File;

/**
 * Where rules files are kept: a rules folder in the process's temporary folder (the app's cache
 * folder on Android).
 */
public final class RuleStore {
    private RuleStore() {
    }

    public static File getDirectory() {
        File directory = new File(System.getProperty("java.io.tmpdir"), "rules");
        directory.mkdirs();
        return directory;
    }
}

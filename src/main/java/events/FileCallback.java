package events;

import java.io.File;

/**
 * Loads the rules from a file once it is there.
 */
public interface FileCallback {
    void loadRulesFile(File file);
}

/*
 * One method that hands over a File.
 */
package callback;

import java.io.File;

/**
 * Receives the file that holds what it waits for.
 */
public interface FileCallback {
    void attach(File file);
}

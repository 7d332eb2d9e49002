/*
 * A final reference set once in the constructor, so the holder never swaps editors.
 */
package callbacks;

/**
 * Holds the cache editor a CallbackTask switches on or off.
 */
public final class EditorHolder {
    public final CacheEditor editor;

    public EditorHolder(CacheEditor editor) {
        this.editor = editor;
    }
}

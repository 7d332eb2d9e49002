package model;

/**
 * Loads the data for a model (a resource id, a Uri ...) of one type.
 */
public interface ModelLoader {
}

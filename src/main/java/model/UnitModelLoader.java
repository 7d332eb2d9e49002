/*
 * Provides one shared ModelLoader; the private constructor keeps INSTANCE the only instance.
 */
package model;

/**
 * The loader whose data is the model itself.
 */
public final class UnitModelLoader implements ModelLoader {
    public static final UnitModelLoader INSTANCE = new UnitModelLoader();

    private UnitModelLoader() {
    }
}

/*
 * Sizes its float buffer from the shape when it is built.
 */
package rules;

/**
 * A block of floats with a shape: data holds the product of the dimensions, row after row.
 */
public final class FloatBlock {
    public final int[] shape;
    public final float[] data;

    public FloatBlock(int[] shape) {
        this.shape = shape;
        // The product starts at 1: shape {2, 3} gives 6 floats, an empty shape gives 1, and any
        // zero dimension gives 0.
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.data = new float[size];
    }
}

/*
 * Implementers receive the same 0 to 1 fraction through two separate methods.
 */
package core;

/**
 * Told how far an animation has run, as a fraction from 0 to 1.
 */
public interface HandlerCallback {
    void onAnimationProgress(float progress);

    void onAnimationUpdate(float progress);
}

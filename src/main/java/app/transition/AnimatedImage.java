package app.transition;

/**
 * A decoded animated image, as a resource class.
 */
public class AnimatedImage {
}

/*
 * Static helpers that set spatialization options on a caller-owned AudioAttributes.Builder; each
 * one changes that builder in place and returns nothing, so the caller still builds the attributes
 * afterwards.
 */
package app.dispatch2;

import android.media.AudioAttributes;

/*
 * AudioAttributes builder helpers for setSpatializationBehavior and
 * setIsContentSpatialized.
 */
public abstract class AudioAttributesHelper {

    public static void resetSpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void setSpatialization(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }

    public static void disableContentSpatialization(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}

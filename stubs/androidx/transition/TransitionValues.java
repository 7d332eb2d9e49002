// Stand-in for androidx.transition.TransitionValues (AndroidX): a type the glue classes only cast to or pass along.
package androidx.transition;

public class TransitionValues {
}

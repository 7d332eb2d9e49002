// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat (AndroidX Core): the content an input method commits; a type the glue classes only cast to or pass along.
package androidx.core.view.inputmethod;

public class InputContentInfoCompat {
}

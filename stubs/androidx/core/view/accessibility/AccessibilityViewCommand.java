// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (AndroidX Core): the accessibility action callback, with only the method the glue classes implement.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    abstract class CommandArguments {
    }
}

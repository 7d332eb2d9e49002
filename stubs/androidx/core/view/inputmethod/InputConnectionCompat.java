// Stand-in for androidx.core.view.inputmethod.InputConnectionCompat (AndroidX Core, with an R8-outlined member): the commit-content listener and the handler the glue classes call; no input method runs here, so nothing is taken.
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.View;

public class InputConnectionCompat {
    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    public static boolean a(View view, InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return false;
    }
}

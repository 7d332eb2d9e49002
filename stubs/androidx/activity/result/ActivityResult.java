// Stand-in for androidx.activity.result.ActivityResult (AndroidX Activity): the result code and data an activity answered with.
package androidx.activity.result;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class ActivityResult {
    private final int resultCode;
    @Nullable
    private final Intent data;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Nullable
    public Intent getData() {
        return data;
    }
}

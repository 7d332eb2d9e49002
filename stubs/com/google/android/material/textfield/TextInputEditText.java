// Stand-in for com.google.android.material.textfield.TextInputEditText (Material Components): a plain EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A plain EditText; the real one extends AppCompatEditText.
 */
public class TextInputEditText extends EditText {
    public TextInputEditText(@NonNull Context context) {
        super(context);
    }

    public TextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

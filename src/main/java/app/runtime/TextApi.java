package app.runtime;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextApi {
    /**
     * Line height then ignores the extra ascent and descent of fallback fonts.
     */
    public static void disableFallbackLineSpacing(TextView textView) {
        textView.setFallbackLineSpacing(false);
    }

    public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    /**
     * Lets fallback fonts enlarge line height so their glyphs are not clipped.
     */
    public static void enableFallbackLineSpacing(TextView textView) {
        textView.setFallbackLineSpacing(true);
    }
}

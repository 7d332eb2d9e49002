/*
 * TextView that shows a currency symbol followed by a price, each with its own size and colour:
 * every setter stores its value and calls render, which rebuilds the whole spanned text and sets
 * it on the view.
 */
package com.vallania.sdk.utils.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A price with its currency symbol, each in its own size and colour.
 */
public class PriceTextView extends TextView {
    public String symbol = "";
    public String price = "";
    /**
     * Sizes are passed as dip (the span's second argument is true) and cast to int, so 14.7 is
     * drawn at 14 dip.
     */
    public float symbolSize = 14f;
    public float priceSize = 24f;
    public int symbolColor;
    public int priceColor;

    public PriceTextView(Context context) {
        super(context);
        // Both colours start as the view's current text colour, so a part that is never coloured
        // looks like plain text.
        symbolColor = priceColor = getCurrentTextColor();
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        symbolColor = priceColor = getCurrentTextColor();
    }

    public void setSymbol(String symbol) {
        // Null becomes an empty string so that render can always append it.
        this.symbol = symbol == null ? "" : symbol;
        render();
    }

    public void setSymbolSize(float sp) {
        symbolSize = sp;
        render();
    }

    public void setSymbolColor(int color) {
        symbolColor = color;
        render();
    }

    public void setPrice(String price) {
        this.price = price == null ? "" : price;
        render();
    }

    public void setPriceColor(int color) {
        priceColor = color;
        render();
    }

    public void setPriceSize(float sp) {
        priceSize = sp;
        render();
    }

    public void setBold(boolean bold) {
        // Keeps the current typeface family and switches only its style.
        setTypeface(getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(symbol, new AbsoluteSizeSpan((int) symbolSize, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span runs from 0 to the current length, which at this point covers only the symbol.
        text.setSpan(new ForegroundColorSpan(symbolColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = text.length();
        text.append(price);
        text.setSpan(new AbsoluteSizeSpan((int) priceSize, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(priceColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}

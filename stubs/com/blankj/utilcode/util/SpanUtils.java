package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Stand-in for utilcode's SpanUtils: each text or image piece goes to builder with its style at
 * apply().
 */
public class SpanUtils {
    private static final int NO_COLOR = 0xFEFFFFFF;

    public TextView textView;
    public CharSequence text = "";
    public int foregroundColor = NO_COLOR;
    public int imageResourceId = -1;
    public int align;
    public SpannableStringBuilder builder = new SpannableStringBuilder();
    public boolean created;
    public int type;

    /**
     * Unlike utilcode, whose create() puts the built text in this TextView, this stub never writes
     * to it; the result stays in builder.
     */
    public SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public SpanUtils append(CharSequence text) {
        apply();
        type = 0;
        this.text = text;
        return this;
    }

    public void apply() {
        int start = builder.length();
        if (type == 0 && text.length() > 0) {
            builder.append(text);
            if (foregroundColor != NO_COLOR) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (type == 1 && imageResourceId != -1) {
            builder.append("<img>");
            builder.setSpan(new ImageSpan(textView.getContext(), imageResourceId, align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text = "";
        foregroundColor = NO_COLOR;
        imageResourceId = -1;
        align = 0;
        type = 0;
    }
}

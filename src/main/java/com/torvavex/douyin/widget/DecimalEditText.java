package com.torvavex.douyin.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Number field for money amounts: input is limited to decimals with at most two digits after the
 * point, e.g. "12.5" and "12.50" are accepted and "12.505" is not.
 */
public class DecimalEditText extends AppCompatEditText {
    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        super(context);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int point = result.indexOf('.');
                if (point >= 0 && result.length() - point - 1 > DECIMAL_DIGITS) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * Shows value as is and puts the cursor after it.
     */
    public void setDecimalValue(String value) {
        setText(value);
        if (getText() != null) {
            setSelection(getText().length());
        }
    }
}

package com.torvavex.douyin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Four-digit password field drawn as four boxes, with a dot in each box that holds a digit. Digits
 * come from the numeric keyboard, which opens on a tap.
 */
public class PasswordView extends View {
    private static final int PASSWORD_LENGTH = 4;

    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return password.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false);
    }

    /**
     * Digits are appended up to four, delete removes the last one and enter reports the current
     * password with whether it is complete.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (password.length() < PASSWORD_LENGTH) {
                String digit = String.valueOf(keyCode - KeyEvent.KEYCODE_0);
                password.append(digit);
                invalidate();
                if (passwordListener != null) {
                    passwordListener.passwordChange(digit);
                    if (password.length() == PASSWORD_LENGTH) {
                        passwordListener.passwordComplete();
                    }
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                invalidate();
                if (passwordListener != null) {
                    passwordListener.passwordChange("");
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordListener != null) {
                passwordListener.keyEnterPress(getPassword(), password.length() == PASSWORD_LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        float half = boxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + half, half, left + boxWidth - half, height - half, boxPaint);
            if (i < password.length()) {
                canvas.drawCircle(left + boxWidth / 2, height / 2, Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }

    public interface PasswordListener {
        /**
         * The digit just typed, or "" after a delete.
         */
        void passwordChange(String changeText);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }
}

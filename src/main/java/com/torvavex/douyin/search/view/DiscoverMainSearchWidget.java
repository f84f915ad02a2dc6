package com.torvavex.douyin.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Search box: a one-line input whose keyboard search key starts a search, with a clear button
 * shown while there is text.
 */
public class DiscoverMainSearchWidget extends LinearLayout {
    private final EditText input;
    private final ImageView delete;
    private CustomSearchListener customSearchListener;

    public DiscoverMainSearchWidget(Context context) {
        this(context, null);
    }

    public DiscoverMainSearchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        input = new EditText(context);
        input.setSingleLine(true);
        input.setBackground(null);
        input.setHint("搜索");
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        delete.setVisibility(GONE);
        addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && customSearchListener != null) {
                customSearchListener.onSearch(getInputKey());
                return true;
            }
            return false;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                delete.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (customSearchListener != null) {
                    customSearchListener.onInputChange();
                }
            }
        });
        delete.setOnClickListener(v -> {
            input.setText("");
            if (customSearchListener != null) {
                customSearchListener.onDelete();
            }
        });
    }

    public void setCustomSearchListener(CustomSearchListener customSearchListener) {
        this.customSearchListener = customSearchListener;
    }

    /**
     * Puts key in the box with the cursor at its end; null clears the box.
     */
    public void setKeyInput(String key) {
        input.setText(key);
        input.setSelection(input.getText().length());
    }

    /**
     * The text in the box, trimmed.
     */
    public String getInputKey() {
        return input.getText().toString().trim();
    }

    public interface CustomSearchListener {
        void onSearch(String key);

        void onInputChange();

        void onDelete();
    }
}

package com.torvavex.douyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List menu that slides up from the bottom of the screen. It is made with BottomListSheetBuilder.
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context) {
        super(context);
    }

    /**
     * Collects the items, then build() makes the dialog. With hasCheck, the checked item is marked
     * with "✓".
     */
    public static class BottomListSheetBuilder {
        private static final int NO_COLOR = 0;

        private final Context context;
        private final boolean hasCheck;
        private final List<String> names = new ArrayList<>();
        private final List<Integer> colors = new ArrayList<>();
        private int checkedIndex = -1;
        private OnSheetItemClickListener onSheetItemClickListener;

        public BottomListSheetBuilder(Context context, boolean hasCheck) {
            this.context = context;
            this.hasCheck = hasCheck;
        }

        public BottomListSheetBuilder addItem(String name) {
            return addItem(name, NO_COLOR);
        }

        public BottomListSheetBuilder addItem(String name, int color) {
            names.add(name);
            colors.add(color);
            return this;
        }

        public BottomListSheetBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.onSheetItemClickListener = listener;
            return this;
        }

        public BottomMenuDialog build() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < names.size(); i++) {
                final int position = i;
                final TextView item = new TextView(context);
                String name = names.get(i);
                item.setText(hasCheck && i == checkedIndex ? name + "  ✓" : name);
                item.setTag(name);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setPadding(padding, padding, padding, padding);
                if (colors.get(i) != NO_COLOR) {
                    item.setTextColor(colors.get(i));
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSheetItemClickListener != null) {
                            onSheetItemClickListener.onClick(dialog, item, position, (String) item.getTag());
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(list);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            return dialog;
        }

        public interface OnSheetItemClickListener {
            void onClick(BottomMenuDialog dialog, View itemView, int position, String tag);
        }
    }
}

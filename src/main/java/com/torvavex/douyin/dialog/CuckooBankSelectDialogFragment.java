/*
 * Shows a list of bank types in a dialog fragment pinned to the bottom of the screen, and reports
 * the tapped row to a listener. The three-argument constructor stores the context, the list and
 * the listener. initView then builds a vertical RecyclerView with CuckooBankSelectAdapter over
 * that list, and onStart sizes the window to full width and 260dp high. A tap dismisses the dialog
 * and then passes the row's position to the listener.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooBankSelectAdapter;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BankTypeBean;
import com.torvavex.douyin.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CuckooBankSelectDialogFragment extends CuckooBaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private CuckooBankSelectAdapter adapter;
    /**
     * Set only by the three-argument constructor and used only to create the layout manager.
     */
    private Context context;

    private List<BankTypeBean> banklist;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemClickListener itemClickListener;

    public CuckooBankSelectDialogFragment() {
    }

    public CuckooBankSelectDialogFragment(Context context, List<BankTypeBean> banklist, ItemClickListener itemClickListener) {
        this.context = context;
        this.banklist = banklist;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void initView(View view) {
        // Removes the dialog's title area so the window shows just the inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CuckooBankSelectAdapter(banklist);
        recyclerView.setAdapter(adapter);
        // The fragment itself is the item listener, so taps arrive in onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is a fixed 260dp converted to pixels, so a list longer than that scrolls inside
        // the RecyclerView instead of growing the window.
        attributes.height = DisplayUtils.dp2px(260);
        window.setAttributes(attributes);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_bank_select_dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No header is added to the adapter, so position indexes banklist directly; tapping the
        // third row, for example, reports 2 after the dialog is dismissed.
        dismiss();
        itemClickListener.onItemclick(position);
    }

    public interface ItemClickListener {
        void onItemclick(int position);
    }

}

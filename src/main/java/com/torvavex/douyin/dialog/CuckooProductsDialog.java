/*
 * A bottom sheet that lists BankTypeBean items through CuckooBankSelectAdapter and reports the
 * tapped row's position. The caller supplies the context, the list and an ItemClickListener. The
 * layout and adapter are set up in initView, and onStart sizes the window to full width and half
 * the screen height. A tap closes the sheet first and then calls the listener with the adapter
 * position.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooBankSelectAdapter;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.BankTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CuckooProductsDialog extends CuckooBaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Handed unchanged to the adapter, so the positions reported to the listener index into this
     * same list.
     */
    private List<BankTypeBean> banklist;
    private Context context;
    //UI 数据相关
    private CuckooBankSelectAdapter adapter;
    /**
     * onItemClick calls this with no null check, so the constructor or setItemClickListener must
     * supply a non-null listener.
     */
    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemclick(int position);
    }

    private RecyclerView recyclerView;

    public CuckooProductsDialog(Context context, List<BankTypeBean> banklist, ItemClickListener listener) {
        this.context = context;
        this.banklist = banklist;
        this.itemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products_dialog;
    }

    @Override
    public void initView(View root) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycle_view);
        // Uses the context passed in, not the fragment's own.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CuckooBankSelectAdapter(banklist);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height, cut to an int; on a 1920 px screen this is 960 px.
        wl.height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The sheet is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismiss();
        itemClickListener.onItemclick(position);
    }
}

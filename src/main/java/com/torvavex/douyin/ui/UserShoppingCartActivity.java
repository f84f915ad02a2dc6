/*
 * Shows the user's shopping cart grouped by shop in an ExpandableListView. It loads the cart when
 * the screen is set up and again after each successful delete. requestGetData fills the datas list
 * and passes it to initExpandableListViewData, which shows the expanded list or the empty-cart
 * panel. ShoppingCarAdapter drives the select-all, total, order and delete views, and calls back
 * here to send quantity changes to the server and to start a delete. initDelete joins the ids of
 * selected items into one comma-separated string and asks for confirmation; deleteGid sends that
 * string and reloads on success. The title-bar button switches between browsing, which shows the
 * total and order button, and editing, which shows delete.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ShoppingCarAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.bean.ShoppingCarDataBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class UserShoppingCartActivity extends CuckooBaseActivity {
    ImageView ivSelectAll;

    TextView tvTotalPrice;
    LinearLayout llSelectAll;
    RelativeLayout rlTotalPrice;
    Button btnOrder;
    Button btnDelete;
    ImageView ivNoContant;
    TextView tvGoSelect;
    TextView tvNoContant;
    RelativeLayout rlNoContant;
    ExpandableListView elvShoppingCar;
    RelativeLayout rl;

    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The same list object is refilled on each load, and initDelete reads the user's selections
     * from it.
     */
    private List<ShoppingBuyGoodBean> datas = new ArrayList<>();
    TextView tvTitlebarRight;


    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && arg2.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The adapter is created up front, and each later load only hands it data.
        initExpandableListView();
    }

    private void requestGetData() {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.requestUserCartList(CuckooModelUtils.getUserInfoModel().getToken(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // A null result, or the literal empty-array text, both lead to the empty-cart
                // panel.
                if (result != null && !result.equals("[]")) {
                    // The whole response body is parsed again, not the extracted result.
                    ShoppingCarDataBean shoppingCarDataBean = ShoppingCarDataBean.objectFromData(response.body());
                    datas.clear();
                    datas.addAll(shoppingCarDataBean.getData());
                    initExpandableListViewData(datas);
                } else {
                    initExpandableListViewData(null);
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // This is the only fetch apart from the one after a successful delete, so changes made
        // elsewhere are not shown until the screen is created again.
        requestGetData();
    }

    @Override
    protected void initSet() {

    }

    private void initExpandableListView() {
        // The adapter receives the bottom-bar views directly and updates the selection icon, total
        // and buttons itself.
        shoppingCarAdapter = new ShoppingCarAdapter(this, llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice, tvTotalPrice);
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                initDelete();
            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String gid, int buy_num) {
                // Each quantity change is sent to the server right away. The activity does nothing
                // further with the response and does not reload the cart.
                CuckooApiUtils.changeNumCart(gid, buy_num, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                        cuckooApiResultUtils.getSimpleCheckResult(response.body());
                    }
                });
            }
        });
    }

    private void initExpandableListViewData(List<ShoppingBuyGoodBean> list) {
        // Both null and an empty list fall through to the empty-cart branch.
        if (list != null && list.size() > 0) {
            shoppingCarAdapter.setData(list);
            // Every group is expanded after the data is set, so each shop's items are visible at
            // once.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);
            }

            // Returning true consumes group clicks, so users cannot collapse a shop.
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            // Each non-empty load resets the screen to browsing mode, even if the user was editing
            // before the reload, for example after a delete.
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("编辑");
            rlNoContant.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            // The edit toggle is hidden, since there is nothing to edit.
            tvTitlebarRight.setVisibility(View.GONE);
            rlNoContant.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
    }

    private void initDelete() {
        final List<ShoppingBuyGoodBean> deleteGroups = new ArrayList<>();
        int select_size = 0;
        boolean flag = false;
        String gids = "";
        // Walks every shop. A selected shop adds all its items; any other shop adds only its
        // individually selected items. Example: shop A is selected with items 5 and 8, and shop B
        // has only item 9 selected out of three. The result is select_size 3 and gids "5,8,9".
        for (int i = 0; i < datas.size(); i++) {
            List<ShoppingBuyGoodBean.GoodsBean> goods = datas.get(i).getCart_list();
            if (datas.get(i).isSelect_shop()) {
                for (int j = 0; j < goods.size(); j++) {
                    ShoppingBuyGoodBean.GoodsBean goodsBean = goods.get(j);
                    // The first id starts the string and each later id is added after a comma, so
                    // there is no leading comma.
                    if (TextUtils.isEmpty(gids)) {
                        gids = goodsBean.getId();
                    } else {
                        gids += "," + goodsBean.getId();
                    }
                    select_size++;
                }
                // Set even if the selected shop has no items; the dialog then asks to delete zero
                // items.
                flag = true;
            } else {
                deleteGroups.add(datas.get(i).clone());
                deleteGroups.get((deleteGroups.size() - 1)).setCart_list(new ArrayList<>());
                for (int j = 0; j < goods.size(); j++) {
                    ShoppingBuyGoodBean.GoodsBean goodsBean = goods.get(j);
                    if (goodsBean.getIsSelect()) {
                        if (TextUtils.isEmpty(gids)) {
                            gids = goodsBean.getId();
                        } else {
                            gids += "," + goodsBean.getId();
                        }
                        select_size++;
                        flag = true;
                    } else {
                        deleteGroups.get((deleteGroups.size() - 1)).getCart_list().add(goodsBean);
                    }
                }
            }
        }
        // If nothing is selected, a toast asks the user to pick items and nothing is sent.
        if (flag) {
            // Copied into a final local variable so the anonymous dialog callback can capture it.
            final String finalGids = gids;
            new ConfirmDialog(this)
                    .setContent("确定将这" + select_size + "个宝贝删除吗？")
                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            // Only the right-hand button starts the server delete.
                            deleteGid(finalGids);
                        }
                    }).show();
        } else {
            ToastUtil.showShortToast("请选择要删除的商品");
        }
    }

    private void deleteGid(String gids) {
        CuckooApiUtils.deleteCart(gids, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                boolean result = cuckooApiResultUtils.getSimpleCheckResult(response.body());
                // The cart is reloaded only when the server reports success. Otherwise the list
                // and the user's selections stay on screen.
                if (result) {
                    requestGetData();
                }
            }
        });
    }

    private void showDeleteDialog(List<ShoppingBuyGoodBean> datas) {
        this.datas = datas;
        initExpandableListViewData(this.datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shopping_cart;
    }


    /**
     * Handles the back, go-shopping and title-bar toggle views, chosen by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_go_select:
                // Opens the main screen and closes the cart, so back does not return to the empty
                // cart.
                Intent intent = new Intent(this, CuckooMainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_titlebar_right:
                // The mode is read from the toggle's own label, so the label text is the only
                // record of whether the screen is in browsing or editing mode.
                if (tvTitlebarRight.getText().toString().trim().equals("编辑")) {
                    tvTitlebarRight.setText("完成");
                    rlTotalPrice.setVisibility(View.GONE);
                    btnOrder.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    tvTitlebarRight.setText("编辑");
                    rlTotalPrice.setVisibility(View.VISIBLE);
                    btnOrder.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the cart screen with no extras; it loads its own data for the current user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserShoppingCartActivity.class);
        context.startActivity(intent);
    }

}

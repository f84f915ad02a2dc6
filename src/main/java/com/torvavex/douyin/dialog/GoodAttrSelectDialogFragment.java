/*
 * Shows a bottom-anchored sheet where the user picks one spec of a product and sets a quantity,
 * then either adds it to the cart through a network call or passes a one-item order to a
 * caller-supplied callback. The constructor stores the product data and its spec list. initView
 * fills a tag flow layout with one tag per spec, and tapping a tag toggles the selected spec id
 * and price. onViewClicked, wired up by the generated binding class, reads that selection along
 * with the quantity. Both purchase buttons first check that a spec is selected and that the
 * product's owner uid differs from the current user's uid, and only then call addCart or nowBuy.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodAttrSelectDialogFragment extends CuckooBaseDialogFragment {


    private Context context;

    ImageView imGood;
    TextView tvPrice;
    TextView tvBlance;
    TextView tvAttr;
    TagFlowLayout recycleView;
    private List<GoodSpecBean> goodSpecBeans;
    TextView tvNum;

    private TagAdapter tabNormalAdapter;
    /**
     * -1 means no spec is selected. onViewClicked treats any negative value as unselected and
     * blocks both purchase paths.
     */
    private int attrs_id = -1;
    /**
     * Price of the selected spec as returned by getPrice, in hundredths (it is divided by 100 for
     * display). It is passed unchanged into the order bean and is not reset when the selection is
     * cleared.
     */
    private int attrs_price;
    /**
     * Quantity, starting at 1. The minus button stops at 1 and the plus button has no upper bound.
     */
    private int num = 1;
    private GetGoodInfoBean.DataBean data;
    private String lid;
    private String shareUid;
    private String distribution_uid;

    /**
     * The spec list is taken straight from data.getAttr(), and both the adapter and the click
     * listener index into this same list by position, so data must not be null.
     */
    public GoodAttrSelectDialogFragment(Context context, GetGoodInfoBean.DataBean data, String lid, String shareUid, String distribution_uid) {
        this.context = context;
        this.data = data;
        goodSpecBeans = data.getAttr();
        this.lid = lid;
        this.shareUid = shareUid;
        this.distribution_uid = distribution_uid;
    }

    public interface CallBackBuyGood {
        void mCallback(List<ShoppingBuyGoodBean> shoppingBuyGoodBeans, boolean isImm);
    }

    /**
     * nowBuy calls this directly, so it has to be set through setOnFragmentCall before the now-buy
     * button is tapped.
     */
    public CallBackBuyGood callBackBuyGood;

    public void setOnFragmentCall(CallBackBuyGood callBackBuyGood) {
        this.callBackBuyGood = callBackBuyGood;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initNormalTag();
        UiHelper.loadImg(imGood, data.getIcon());

    }

    private void initNormalTag() {
        //设置规格
        tabNormalAdapter = new TagAdapter<GoodSpecBean>(goodSpecBeans) {
            @Override
            public View getView(FlowLayout parent, int position, GoodSpecBean mineSpecModel) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.view_tag,
                        recycleView, false);
                // Reads the list by position rather than using the mineSpecModel argument; both
                // come from the list handed to the adapter.
                tv.setText(goodSpecBeans.get(position).getName());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setBackgroundResource(R.drawable.selector_good_attr_tag);
                return tv;
            }
        };

        recycleView.setAdapter(tabNormalAdapter);

        recycleView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Tapping the spec that is already selected clears the selection: the id returns
                // to -1, the price and stock text are blanked, and the attribute label goes back
                // to its prompt. Tapping any other spec replaces the selection.
                if (attrs_id == goodSpecBeans.get(position).getSa_id()) {
                    attrs_id = -1;

                    tvPrice.setText("");
                    tvBlance.setText("");
                    tvAttr.setText("请选择  规格");
                } else {
                    attrs_id = goodSpecBeans.get(position).getSa_id();
                    attrs_price = goodSpecBeans.get(position).getPrice();
                    // Worked example: a price of 1999 shows "¥19.99", and a price of 0 or below
                    // shows "¥0.00".
                    tvPrice.setText("¥" + (goodSpecBeans.get(position).getPrice() > 0 ?
                            String.format("%.2f", goodSpecBeans.get(position).getPrice() / 100.0) : "0.00"));
                    tvBlance.setText("库存 " + goodSpecBeans.get(position).getStock());
                    tvAttr.setText(goodSpecBeans.get(position).getName());

                }

                // Returning true tells the tag layout the click was handled.
                return true;
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs once the dialog window exists. It pins the window to the bottom at full width with
        // wrap-content height, and makes the window background transparent so only the layout's
        // own background shows.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(0));

    }

    /**
     * Bound by the generated binding to close, minus, plus, add-to-cart and now-buy.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消
            case R.id.close:
                dismiss();
                break;

            //购物车
            case R.id.tv_add_cart:
                if (attrs_id < 0) {
                    ToastUtil.showShortToast("请选择商品规格");
                    return;
                }

                // If the product owner's uid equals the logged-in user's uid, the user is buying
                // their own product, so the request is refused with a toast. data.getUid() must
                // not be null.
                if (data.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
                    ToastUtil.showShortToast("不能购买自己的商品");
                    return;
                }
                addCart();
                break;

            //减一
            case R.id.tv_minus:
                if (num > 1) {
                    num--;
                    tvNum.setText(String.valueOf(num));
                } else {
                    ToastUtil.showShortToast("不能再小了");
                }
                break;

            //立即购买
            case R.id.tv_now_buy:
                if (attrs_id < 0) {
                    ToastUtil.showShortToast("请选择商品规格");
                    return;
                }
                if (data.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())) {
                    ToastUtil.showShortToast("不能购买自己的商品");
                    return;
                }
                nowBuy();
                break;

            //加一
            case R.id.tv_plus:
                num++;
                tvNum.setText(String.valueOf(num));
                break;
        }
    }


    //立即购买
    private void nowBuy() {
        // Builds one shop entry holding a single goods entry with quantity num, spec id attrs_id
        // as a string, and price attrs_price, marked as selected. It hands this to the callback
        // with isImm set to true. The dialog is not dismissed here.
        List<ShoppingBuyGoodBean> shoppingBuyGoodBeans = new ArrayList<>();

        ShoppingBuyGoodBean shoppingBuyGoodBean = new ShoppingBuyGoodBean();
        shoppingBuyGoodBean.setTitle(data.getTitle());
        shoppingBuyGoodBean.setSid(data.getSid());

        ShoppingBuyGoodBean.GoodsBean goodsBean = new ShoppingBuyGoodBean.GoodsBean();
        goodsBean.setNum(num);
        goodsBean.setGid(data.getGid());
        goodsBean.setSa_id(String.valueOf(attrs_id));
        goodsBean.setName(data.getTitle());
        goodsBean.setPrice(attrs_price);
        goodsBean.setSid(data.getSid());
        goodsBean.setIsSelect(true);
        goodsBean.setFree_shipping(data.getFree_shipping());
        goodsBean.setGoods_icon(data.getIcon());

        List<ShoppingBuyGoodBean.GoodsBean> goodsBeans = new ArrayList<>();
        goodsBeans.add(goodsBean);

        shoppingBuyGoodBean.setCart_list(goodsBeans);
        shoppingBuyGoodBeans.add(shoppingBuyGoodBean);

        callBackBuyGood.mCallback(shoppingBuyGoodBeans, true);
    }


    //添加购物车
    private void addCart() {

        // Sends the user token, product gid, spec id, quantity and both referral uids. The dialog
        // stays open unless getSimpleCheckResult accepts the response body. Only onSuccess is
        // handled.
        CuckooApiUtils.addCart(CuckooModelUtils.getUserInfoModel().getToken(),
                data.getGid(), attrs_id, num, distribution_uid, shareUid, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw response body at error level before it is checked.
                        Log.e("callback", response.body());
                        CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                        boolean result = apiResultUtils.getSimpleCheckResult(response.body());
                        if (result) {
                            dismiss();
                        }
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        // Layout that the base dialog class inflates; it must contain every id the binding class
        // looks up.
        return R.layout.fragment_good_attr_select_dialog;
    }

}

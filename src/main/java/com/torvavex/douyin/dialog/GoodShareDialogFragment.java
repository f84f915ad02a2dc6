/*
 * Shows a bottom-sheet share dialog for a product. It supplies the share title, image and link to
 * its share base class and routes each platform button to that base class's share methods. The
 * ShareDialogBean arrives through the two-argument constructor, is written to the saved-state
 * bundle as Gson JSON, and is read back in onCreate when the fragment is recreated through the
 * empty constructor. On every onStart, if the user's marketing type is above 1, it requests the
 * product's commission and reveals two text views showing that amount.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.GoodShareBean;
import com.torvavex.douyin.bean.ShareDialogBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class GoodShareDialogFragment extends ShareDialogBaseFragment {
    //视频收藏
    ImageView imShareVideoCollection;
    //收藏文字
    TextView tvShareVideoCollect;
    LinearLayout llShareWechatCircle;
    LinearLayout llShareWechat;
    LinearLayout llShareQqComment;
    LinearLayout llShareQq;
    LinearLayout llShareWeibo;
    TextView tv_money;
    TextView tv_money_1;
    private Context context;
    /**
     * All three getShare* methods and the commission request dereference this. After recreation it
     * is non-null only if onCreate restored it.
     */
    private ShareDialogBean shareDialogBean;
    private String iscollect;
    private static final String KEY_SHARE_DIALOG_BEAN = "share_dialog_bean";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the bean only when none was passed in, which is the case when the framework
        // recreates the fragment through the empty constructor.
        if (shareDialogBean == null && savedInstanceState != null) {
            shareDialogBean = new Gson().fromJson(savedInstanceState.getString(KEY_SHARE_DIALOG_BEAN), ShareDialogBean.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is stored as a JSON string so it can be rebuilt with the same Gson class in
        // onCreate.
        outState.putString(KEY_SHARE_DIALOG_BEAN, new Gson().toJson(shareDialogBean));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // Sets the window's enter and exit animations from the PraiseDialogAnimation style.
        win.setWindowAnimations(R.style.PraiseDialogAnimation);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // onStart runs on each start, so the commission request repeats every time the dialog
        // comes back to the foreground.
        if (CuckooModelUtils.getUserInfoModel().getMarketing_type()>1){
            getGoodShareMoney();
        }
    }

    @Override
    public String getShareTilte() {
        return shareDialogBean.getTitle();
    }

    @Override
    public String getShareImg() {
        return shareDialogBean.getImg();
    }

    @Override
    public String getShareUrl() {
        // Appends the product id and the current user's uid as query parameters. For example, base
        // B with id 42 and uid 7 gives B?gid=42&uid=7.
        return CuckooApplication.getInitBean().getVue_url().getShare_shop_url() + "?gid=" + shareDialogBean.getId()
                + "&uid=" + CuckooModelUtils.getUserInfoModel().getUid();

    }

    /**
     * Needed for framework recreation, and leaves shareDialogBean null until onCreate restores it.
     */
    public GoodShareDialogFragment() {
    }

    public GoodShareDialogFragment(Context context, ShareDialogBean shareDialogBean) {
        this.shareDialogBean = shareDialogBean;
        this.context = context;
    }


    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Bound by the generated binding; every share method called here comes from the base class.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {

            //微信朋友圈
            case R.id.ll_share_wechat_circle:
                shareWechatCircle();
                break;

            //微信好友
            case R.id.ll_share_wechat:
                shareWechat();
                break;

            //qq空间
            case R.id.ll_share_qq_comment:
                shareQQCircle();
                break;


            //qq
            case R.id.ll_share_qq:
                shareQQ();
                break;

            //新浪微博
            case R.id.ll_share_weibo:
               shareWeiBo();
                break;


            //取消dialog
            case R.id.cancel_dialog:
                dismiss();
                break;
            default:
                break;
        }
    }



    private void getGoodShareMoney(){
        CuckooApiUtils.share_goods(shareDialogBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> apiResultUtils = new CuckooApiResultUtils<>();
                // The body is parsed into GoodShareBean only when getResult returns non-null;
                // otherwise both money views keep their current visibility.
                String result = apiResultUtils.getResult(response.body());
                if (result!=null){

                    tv_money.setVisibility(View.VISIBLE);
                    GoodShareBean  goodShareBean = new Gson().fromJson(response.body(), GoodShareBean.class);
                    String money="";
                    // The commission is in hundredths: 350 gives "3.50", and zero or below gives
                    // "0.00".
                    if (goodShareBean.getData().getCommission_coin()>0){
                     money = String.format("%.2f", goodShareBean.getData().getCommission_coin()/100.0);
                    }else {
                        money = "0.00";
                    }
                    // Builds bold HTML with grey text around the amount and the amount itself in
                    // orange, which Html.fromHtml turns into styled text.
                    String  text  =  "<b><font color='#333333' size='20px'>只要你的好友通过你的链接购买此商品,你就能赚到至少</font>"
                            +"<font color='#FB6F08' size='20px'>"+money+"</font>"
                            +"<font color='#333333' size='20px'>元利润哦！</font></b></br>";
                    tv_money.setText(Html.fromHtml(text));

                    tv_money_1.setVisibility(View.VISIBLE);
                    // The second view shows a short label followed by the same formatted amount.
                    tv_money_1.setText("赚" + money);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_good_share;
    }

}

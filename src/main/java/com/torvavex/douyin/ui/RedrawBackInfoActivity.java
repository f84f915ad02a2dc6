/*
 * Shows the details of one refund request, identified by the so_id string passed in through start.
 * initView hides the base top bar, reads so_id and requests the refund info with the user's token.
 * On a usable response, the callback parses the body with Gson and fills in the image, texts,
 * amount and status label. The back icon reaches onViewClicked through the view binding.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.RedrawBackInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class RedrawBackInfoActivity extends CuckooBaseActivity {
    ImageView imOrder;
    TextView tvTitle;
    TextView tvInfo;
    TextView tvNum;
    TextView tvReason;
    TextView tvMoney;
    TextView tvTel;
    TextView tvTime;
    TextView tvId;
    TextView tv_status;
    private RedrawBackInfoBean.DataBean redrawBackInfo;
    private String so_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redrawback_info;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // so_id is null when the extra is missing, but start always sets it.
        so_id=getIntent().getStringExtra("so_id");
        requestRedrawBack();
    }

    @Override
    protected void initSet() {

    }



    private void requestRedrawBack() {
        CuckooApiUtils.getRefundInfo(CuckooModelUtils.getUserInfoModel().getToken(),so_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> utils = new CuckooApiResultUtils<>();
                // The body is parsed only when getResult returns non-null; otherwise the screen
                // keeps its layout defaults.
                String result = utils.getResult(response.body());
                if (result != null) {
                    // The whole response body is parsed into RedrawBackInfoBean, and getData
                    // supplies every value shown below.
                    RedrawBackInfoBean redrawBackInfoBean  = new Gson().fromJson(response.body(), RedrawBackInfoBean.class);
                    redrawBackInfo = redrawBackInfoBean.getData();
                    UiHelper.loadImg(imOrder,redrawBackInfo.getGoods_icon());
                    tvTitle.setText(redrawBackInfo.getGoods_title());
                    tvInfo.setText(redrawBackInfo.getAttr_name());
                    // Money is in cents, as on the other screens: "1250" shows as "¥12.50".
                    tvMoney.setText("¥" + String.format("%.2f", Double.parseDouble(redrawBackInfo.getMoney()) / 100));
                    // The money line above throws if getMoney is null or not a number, which ends
                    // the callback before the remaining fields are set.
                    tvNum.setText(redrawBackInfo.getNumber());
                    tvTel.setText(redrawBackInfo.getTel());
                    tvReason.setText(redrawBackInfo.getReason());
                    tvTime.setText(redrawBackInfo.getTime_format());
                    tvId.setText(redrawBackInfo.getOrder_id());
                    // Status codes map to labels: 11 means waiting for the seller, 12 and 15 mean
                    // refunded, 14 and 16 mean the seller refused, and 17 means waiting for the
                    // seller to receive the goods. Any other code leaves tv_status unchanged.
                    if (redrawBackInfo.getStatus()==11){
                        tv_status.setText("请等待卖家处理");
                    }
                    if (redrawBackInfo.getStatus()==12){
                        tv_status.setText("已退款");
                    }
                    if (redrawBackInfo.getStatus()==14){
                        tv_status.setText("卖家拒绝退款");
                    }
                    if (redrawBackInfo.getStatus()==15){
                        tv_status.setText("已退款");
                    }
                    if (redrawBackInfo.getStatus()==16){
                        tv_status.setText("卖家拒绝退款");
                    }
                    if (redrawBackInfo.getStatus()==17){
                        tv_status.setText("请等待卖家收货");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context,String so_id) {
        Intent intent = new Intent(context, RedrawBackInfoActivity.class);
        intent.putExtra("so_id",so_id);
        context.startActivity(intent);
    }

    /**
     * Only the back icon is routed here, and the switch acts on its id alone.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}

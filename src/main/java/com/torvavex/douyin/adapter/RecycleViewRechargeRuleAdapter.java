/*
 * Binds recharge options into BaseQuickAdapter rows that show each option's amount text, its price
 * and an optional bonus label. Two separate signals mark a choice. The item's own isSelect flag
 * sets the row background. The adapter-wide selectId, pushed in through setSelectId, sets the text
 * colour, so the two can point at different rows.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.RechargeRuleModel;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * 充值规则
 */
public class RecycleViewRechargeRuleAdapter extends BaseQuickAdapter<RechargeRuleModel, BaseViewHolder> {

    private Context mContext;
    /**
     * Id of the highlighted option. It is null until setSelectId is called, and it is compared
     * against each item's cr_id.
     */
    private String selectId;

    public RecycleViewRechargeRuleAdapter(Context context, List<RechargeRuleModel> data) {
        super(R.layout.item_recharge_rule, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRuleModel item) {

        helper.setText(R.id.item_tv_txt,item.getCoin()+item.getName());
        helper.setText(R.id.item_tv_rmb, "￥" + item.getMoney());

        // A bonus of 50 shows the label with 50 in it. A bonus of 0 or less makes it INVISIBLE, so
        // it still keeps its space in the row.
        if(item.getGive_coin() > 0){
            helper.getView(R.id.item_tv_give).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_tv_give,"("+"赠送"+item.getGive_coin()+"金币"+")  ");
        }else{
            helper.getView(R.id.item_tv_give).setVisibility(View.INVISIBLE);
        }




        LinearLayout linearLayout = helper.getView(R.id.ll_content);


        if (item.isSelect()) {
            linearLayout.setBackgroundResource(R.mipmap.rechange_rules_select_bac);
        } else {
            linearLayout.setBackgroundResource(R.mipmap.rechange_rules_unselect_bac);
        }
        // Both ids go through CuckooStringUtils.toInt, so the match is made on int values rather
        // than string equality.
        if (CuckooStringUtils.toInt(selectId) == CuckooStringUtils.toInt(item.getCr_id())) {
            helper.setTextColor(R.id.item_tv_txt, mContext.getResources().getColor(R.color.red08));
            helper.setTextColor(R.id.item_tv_rmb, mContext.getResources().getColor(R.color.red08));
        } else {
            helper.setTextColor(R.id.item_tv_txt, mContext.getResources().getColor(R.color.six_gray));
            helper.setTextColor(R.id.item_tv_rmb, mContext.getResources().getColor(R.color.six_gray));
        }
    }


    /**
     * Rebinds every row, so both the old and the new highlighted rows repaint their text colour.
     */
    public void setSelectId(String Id) {
        this.selectId = Id;
        notifyDataSetChanged();
    }
}

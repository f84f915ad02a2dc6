/*
 * Builds the header row of a guard list from one member record: avatar, nickname, level name and
 * image, and a contribution label. The record and creator id come through the second constructor
 * and are stored before init runs, because init reads the record. The XML constructor has no
 * record, so init hides the row and stops.
 */
package com.torvavex.douyin.ui.liveview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveGuardUserListBean;
import com.torvavex.douyin.lianmai.BaseAppView;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveGuardTableHeaderView extends BaseAppView {

    private de.hdodenhof.circleimageview.CircleImageView userhead;
    private TextView tvName;
    private android.widget.ImageView iv_sex;
    private android.widget.RelativeLayout rl_level;
    private TextView tv_ticket;
    private Context context;
    private LiveGuardUserListBean.DataBean guardMemberBean;
    private String creatid;
    private android.widget.LinearLayout ll_item_first;
    private ImageView im_level;
    private TextView tv_level;

    public LiveGuardTableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The fields must be assigned before init, because init returns early when guardMemberBean is
     * null.
     */
    public LiveGuardTableHeaderView(Context context, LiveGuardUserListBean.DataBean guardMemberBean, String creatid) {
        super(context);
        this.context = context;
        this.guardMemberBean = guardMemberBean;
        this.creatid = creatid;
        init();
    }

    private void init() {

        setContentView(R.layout.header_guard_table);
        this.userhead = (CircleImageView) findViewById(R.id.user_head);
        this.tvName = (TextView) findViewById(R.id.tv_name);
        this.iv_sex = (ImageView) findViewById(R.id.iv_sex);
        this.rl_level = (RelativeLayout) findViewById(R.id.rl_level);
        this.tv_ticket = (TextView) findViewById(R.id.tv_ticket);
        this.ll_item_first = (LinearLayout) findViewById(R.id.ll_item_first);
        this.im_level = (ImageView) findViewById(R.id.im_level);
        this.tv_level = (TextView) findViewById(R.id.tv_level);
        this.tv_ticket = (TextView) findViewById(R.id.tv_ticket);

        // A null record, as with the XML constructor, hides the whole item and leaves the other
        // views unfilled.
        if (guardMemberBean == null) {
            ll_item_first.setVisibility(GONE);
            return;
        }
        // The avatar and the level image are both loaded from URLs in the record. The avatar uses
        // the head-image loader and the level image the plain network loader.
        GlideUtils.loadHeadImgToView(guardMemberBean.getHeadpic(), userhead);
        tvName.setText(guardMemberBean.getNickname());

        tv_level.setText(guardMemberBean.getLevel_name());

        GlideUtils.loadNetImgToView(guardMemberBean.getLevel_img(), im_level);
        // A total of 120 gives "贡献120金票". The total is concatenated as returned, with no
        // formatting.
        tv_ticket.setText("贡献" + guardMemberBean.getTotal() + "金票");

    }
}

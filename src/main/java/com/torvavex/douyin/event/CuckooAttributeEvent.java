package com.torvavex.douyin.event;

import com.torvavex.douyin.bean.FollowAndFriendsBean;

/**
 * Posted when a followed user is picked to be @-mentioned. dataBean stays null until it is set.
 */
public class CuckooAttributeEvent {
    private FollowAndFriendsBean.DataBeanX.DataBean dataBean;

    public FollowAndFriendsBean.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(FollowAndFriendsBean.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}

/*
 * Carries one UserExpressAddressBean from whoever calls the setter to whoever reads the getter,
 * which returns null until the setter runs.
 */
package com.torvavex.douyin.event;

import com.torvavex.douyin.bean.UserExpressAddressBean;

public class SelectAddressEvent {
    private UserExpressAddressBean expressAddressBean;

    public UserExpressAddressBean getExpressAddressBean() {
        return expressAddressBean;
    }

    public void setExpressAddressBean(UserExpressAddressBean expressAddressBean) {
        this.expressAddressBean = expressAddressBean;
    }
}

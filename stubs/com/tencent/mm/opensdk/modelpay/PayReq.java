// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk.modelpay): the signed order
// that is handed to WeChat.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}

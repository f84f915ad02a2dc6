/*
 * Sends the app's requests to its HTTP backend through static methods, one per endpoint. Each
 * method builds an OkGo request on a fixed base host, attaches its arguments as named parameters
 * and passes the caller's StringCallback to execute, which queues the call and returns at once.
 * The raw response string, or the error, reaches the caller later through that callback, and
 * nothing here parses or checks it. Most methods take the session token as an argument, while
 * several read it from the user model held by CuckooModelUtils. The nearby-live request also reads
 * coordinates from the CuckooApplication instance. The class has no fields, so its methods can be
 * called in any order, and any sequence a feature needs, such as joining a room before leaving it,
 * is kept by the callers.
 */
package com.torvavex.douyin.api;

import android.text.TextUtils;
import android.util.Log;

import com.bogokj.library.utils.LogUtil;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Holds only static request builders and no state, so it is never instantiated. Each method has
 * the same shape: pick a verb and a path, add parameters, then call execute. Parameter keys are
 * the server's names and often differ from the Java argument names, so check the key, not the
 * argument, when changing a call.
 */
public class CuckooApiUtils {
    /**
     * 获取七牛上传文件sign
     *
     * @param callback
     */
    public static void requestGetUploadFileSign(String token, StringCallback callback) {
        // The token goes into the query string, because OkGo appends the params of a GET request
        // to the URL. execute hands the request to the library and returns before any response, so
        // callers must not expect the signature to be ready when this method returns.
        OkGo.<String>get("https://live-api.example/api/tools/qiniuToken")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取作品评论列表
     *
     * @param token
     * @param vid
     * @param page
     * @param callback
     */
    public static void requestGetVideoCommentList(String token, String vid, int page, StringCallback callback) {
        // page is an int and the library turns it into its decimal text, so page 3 is sent as
        // page=3. The first page number and the page size are set by the server, not by this
        // method.
        OkGo.<String>get("https://live-api.example/api/comment/lists")
                .params("token", token)
                .params("vid", vid)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 添加作品评论
     * @param uid
     * @param token
     * @param nickName
     * @param vid
     * @param cContent
     * @param atUid
     * @param atName
     * @param callback
     */
    public static void requestAddVideoCommon(String uid, String token, String nickName, String vid, String cContent, String atUid, String atName, StringCallback callback) {
        // All seven values travel in the query string of a GET, URL-encoded by the library, so a
        // long comment text makes the URL longer. There is no overload without the mention fields,
        // so a caller that mentions nobody must still supply values for atUid and atName.
        OkGo.<String>get("https://live-api.example/api/comment/add")
                .params("token", token)
                .params("vid", vid)
                .params("uid", uid)
                .params("nickname", nickName)
                .params("c_content", cContent)
                .params("at_uid", atUid)
                .params("at_name", atName)
                .execute(callback);
    }

    /**
     * 删除评论
     *
     * @param vid
     * @param uid
     * @param cId
     * @param token
     * @param callback
     */
    public static void requestCommentDel(String vid, String uid, String cId, String token, StringCallback callback) {
        // All four arguments are Strings and the parameter order here (vid, uid, cId, token)
        // differs from requestAddVideoCommon, so the compiler will not catch swapped arguments.
        // The comment id is sent under the key c_id.
        OkGo.<String>get("https://live-api.example/api/comment/del")
                .params("vid", vid)
                .params("uid", uid)
                .params("c_id", cId)
                .params("token", token)
                .execute(callback);
    }


    /**
     * 全网视频
     * @param page 页数
     * @param token
     * @param callback
     */
    public static void requestGetVideoList(int page, String token, StringCallback callback) {
        // Pages through the general video feed from the get_new_videolists path.
        // requestGetLiveList further down uses the separate videolist path, so the two are not
        // interchangeable.
        OkGo.<String>get("https://live-api.example/api/video/get_new_videolists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 关注用户的视频
     * @param page 页数
     * @param token
     * @param callback
     */
    public static void requestGetTabFollowList(int page, String token, StringCallback callback) {
        // Returns videos from followed users. requestGetTabLiveFollowList takes the same arguments
        // but uses the page/ path and returns followed users' live rooms instead.
        OkGo.<String>get("https://live-api.example/api/video/follow_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 关注用户的直播
     * @param page 页数
     * @param token
     * @param callback
     */
    public static void requestGetTabLiveFollowList(int page, String token, StringCallback callback) {
        // Uses the same page and token arguments as the followed-videos call, but goes to the
        // page/follow_list path, so only the path decides which list comes back.
        OkGo.<String>get("https://live-api.example/api/page/follow_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 附近的在线直播
     * @param page 页数
     * @param callback
     */
    public static void requestGetTabLiveNearbyList(int page, StringCallback callback) {
        // The token is the logged-in user's when isLogin is true and an empty string otherwise, so
        // a logged-out user still sends the request. lng and lat are read from the application
        // instance when this call runs, so whatever those fields hold at that moment is sent; a
        // caller that wants fresh coordinates must update them first.
        OkGo.<String>get("https://live-api.example/api/page/get_nearby_list")
                .params("token", CuckooModelUtils.isLogin() ? CuckooModelUtils.getUserInfoModel().getToken() : "")
                .params("page", page)
                .params("lng", CuckooApplication.getInstance().lng)
                .params("lat", CuckooApplication.getInstance().lat)
                .execute(callback);
    }

    /**
     * 历史直播
     * @param page 页数
     * @param callback
     */
    public static void get_live_log_list(int page, StringCallback callback) {
        // Reads the token from the stored user model and calls getToken on it without a null
        // check, unlike the nearby-live and live-type calls, so this should only be called while a
        // user model is present.
        OkGo.<String>get("https://live-api.example/api/page/get_live_log_list")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("page", page)
                .execute(callback);
    }

    /**
     * 获取附近的视频
     * @param page
     * @param token
     * @param callback
     */
    public static void requestGetTabNearbyList(int page, String token,StringCallback callback) {
        // Same page and token shape as the other feed calls. Unlike the nearby-live request, it
        // sends no coordinates from the client.
        OkGo.<String>get("https://live-api.example/api/video/nearby")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 关注用户
     * @param uid 用户id
     * @param token
     * @param callback
     */
    public static void requestFollowUser(String uid, String token, StringCallback callback) {
        // The uid argument is sent under the key touid. cancelFollowUser uses the same key, so
        // both calls name the user in the same way.
        OkGo.<String>get("https://live-api.example/api/follow/add")
                .params("touid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取可看视频次数
     * @param token
     * @param callback
     */
    public static void requestWatchVideoCount(String token, StringCallback callback) {
        // Sends only the token. The count it asks about comes back in the response and is never
        // read here.
        OkGo.<String>get("https://live-api.example/api/video/vipWatchVideoCount")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Same single-token shape as requestWatchVideoCount but on the vipWatchVideoCountAdd path.
     * Each call is one request, so calling it twice sends two requests.
     */
    public static void requestvipWatchVideoCountAdd(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/video/vipWatchVideoCountAdd")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 取消关注
     * @param uid 用户id
     * @param callback
     */
    public static void cancelFollowUser(String uid, String token, StringCallback callback) {
        // Mirror of requestFollowUser on the follow/del path, with the same touid and token keys,
        // so a follow can be undone with the same arguments.
        OkGo.<String>get("https://live-api.example/api/follow/del")
                .params("touid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 点赞
     * @param vid
     * @param callback
     */
    public static void requestLike(String vid, String token, StringCallback callback) {
        // Hits the same like/add path with the same vid and token keys as requestLikeAdd, so
        // either method can be used for a video like.
        OkGo.<String>get("https://live-api.example/api/like/add")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 取消点赞
     * @param vid
     * @param callback
     */
    public static void requestDleLike(String vid, String token, StringCallback callback) {
        // Same path and keys as requestLikeDel. clickLikes uses a different video_likes path and
        // takes vid as an int.
        OkGo.<String>get("https://live-api.example/api/like/del")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求开始直播
     * @param title 直播标题
     * @param liveImage 直播封面
     * @param province 省
     * @param city 市
     * @param xpoint 经度
     * @param yPoint 纬度
     * @param roomType 房间类型
     * @param privateKey 密码房密码
     * @param liveFee 收费金额
     * @param liveType 直播类型
     * @param callback
     */
    public static void requestStartLive(String title, String liveImage, String province, String city, String xpoint,
                                        String yPoint, int roomType, String privateKey, int liveFee, int liveType, StringCallback callback) {
        // The token comes from the stored user model rather than an argument, so a user model must
        // be present. Coordinates are Strings and go out as xpoint and ypoint. roomType, liveFee
        // and liveType are ints and become decimal text. The order in which params are added has
        // no bearing on their keys.
        OkGo.<String>get("https://live-api.example/api/live/add_new")
                .params("title", title)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("province", province)
                .params("city", city)
                .params("xpoint", xpoint)
                .params("ypoint", yPoint)
                .params("room_type", roomType)
                .params("private_key", privateKey)
                .params("live_fee", liveFee)
                .params("live_type", liveType)
                .params("live_image", liveImage)
                .execute(callback);
    }

    /**
     * 获取用户信息
     * @param token
     * @param uid
     * @param callback
     */
    public static void requestGetUserInfo(String token, String uid, StringCallback callback) {
        // uid names whose profile is fetched, and token names the caller. Both are Strings and
        // appear in the query string.
        OkGo.<String>get("https://live-api.example/api/userinfo/info")
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取IM签名
     * @param token
     * @param callback
     */
    public static void requestGetIMSign(String token, StringCallback callback) {
        // Requests the instant-messaging signature with only the caller's token. The response is
        // handed to the callback unparsed.
        OkGo.<String>get("https://live-api.example/api/tools/qcloudsig")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取直播列表
     * @param token
     * @param page
     * @param callback
     */
    public static void requestGetHotLive(String token, int page, StringCallback callback) {
        // Paginated live list from live/lists. The page is an int, unlike the message-list calls
        // below that take page as a String.
        OkGo.<String>get("https://live-api.example/api/live/lists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Takes only a callback. The token is read from the stored user model at call time without a
     * null check.
     */
    public static void requestGetLiveRedPacket( StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/live/get_red_bag")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * Asks the shop payment path for the available pay types, with the token taken from the stored
     * user model.
     */
    public static void requestGetPayType(StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shoppay/payType")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * Paged bank list. get_bank_transfer_list has the same arguments but the transfer_list path.
     */
    public static void get_bank_list(String token, int page, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/get_bank_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Sends only the token to the VIP payment path.
     */
    public static void get_pay_vip(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/vip/pay_vip")
                .params("token", token)
                .execute(callback);
    }



    /**
     * psd is sent under the key pay_psd and orderid under orderid, as GET query parameters.
     */
    public static void vip_coin_check(String token,String orderid, String psd, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/pay/vip_coin_check")
                .params("token", token)
                .params("orderid", orderid)
                .params("pay_psd", psd)
                .execute(callback);
    }

    /**
     * invite_code is passed through unchanged under the same key.
     */
    public static void setUserInvitation(String token,String invite_code, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/user/setUserInvitation")
                .params("token", token)
                .params("invite_code", invite_code)
                .execute(callback);
    }

    /**
     * Paged history from the alipay list path. getWithDrawHistoryData sends to a path that differs
     * only by an extra slash and takes page as a String.
     */
    public static void get_alipay_list(String token, int page, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/alipay/get_alipay_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Works for a logged-out user because the token falls back to an empty string.
     */
    public static void getLiveTypeList( StringCallback callback) {
        String token="";
        // Both checks are needed: the model may be null, and a present model may hold an empty
        // token. For example, a model whose getToken returns "" leaves token as "", the same as
        // having no model. getUserInfoModel is called up to three times here, so it is read afresh
        // on each call.
        if(CuckooModelUtils.getUserInfoModel() != null&&!TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())){
            token=CuckooModelUtils.getUserInfoModel().getToken();
        }
        // The request is sent in every case, with token=possibly empty, so the server decides what
        // an anonymous caller gets.
        OkGo.<String>get("https://live-api.example/api/page/get_live_type")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Same page and token shape as get_bank_list, but for the transfer list path.
     */
    public static void get_bank_transfer_list(String token, int page, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/transfer_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求停止直播
     * @param lid 房间id
     * @param token
     * @param callback
     */
    public static void requestDoCloseLive(String lid, String token, StringCallback callback) {
        // lid names the room to stop. This class does not track whether the room was started, so
        // the server must reject a stop for an unknown room.
        OkGo.<String>get("https://live-api.example/api/live/stop")
                .params("lid", lid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 进入直播间
     * @param token
     * @param liveId 直播间id
     * @param callback
     */
    public static void requestEnterLiveRoom(String token, String liveId, StringCallback callback) {
        // liveId is sent as lid. requestQuitLiveRoom is a separate request, and nothing here
        // records that a join was sent before an exit.
        OkGo.<String>get("https://live-api.example/api/live/member_join")
                .params("lid", liveId)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 退出直播间
     * @param lid 直播间id
     * @param token
     * @param callback
     */
    public static void requestQuitLiveRoom(String lid, String token, StringCallback callback) {
        // Counterpart of requestEnterLiveRoom, with the same lid and token keys.
        OkGo.<String>get("https://live-api.example/api/live/member_exit")
                .params("lid", lid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求获取礼物列表
     * @param token
     * @param type 礼物类型
     * @param callback
     */
    public static void requestGetGiftList(String token, int type, StringCallback callback) {
        // type is an int that picks the gift category and is passed through unchanged.
        OkGo.<String>get("https://live-api.example/api/live/giftlist")
                .params("token", token)
                .params("type", type)
                .execute(callback);
    }


    /**
     * 请求获取礼物连送列表
     * @param token
     * @param callback
     */
    public static void requestGiftNumList(String token, StringCallback callback) {
        // Fetches the batch-count options for gifts with only the token.
        OkGo.<String>get("https://live-api.example/api/live/get_gift_num")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求获取城市数据
     * @param callback
     */
    public static void requestCityData(StringCallback callback) {
        // The only parameters are those the library adds by itself: no token and no arguments, so
        // the same request works before login.
        OkGo.<String>get("https://live-api.example/api/Shop/cityJson").execute(callback);
    }

    /**
     * 请求送礼物
     * @param token
     * @param roomId 房间id
     * @param toUserId 用户id
     * @param giftId 礼物id
     * @param num 数量
     * @param callback
     */
    public static void requestSendGift(String token, String roomId, String toUserId, int giftId, String num,  StringCallback callback) {
        // giftId is an int sent as gid, roomId goes out as lid and toUserId as to_user_id. num is
        // a String and is not checked to be numeric before sending.
        OkGo.<String>get("https://live-api.example/api/live/gift_to")
                .params("token", token)
                .params("gid", giftId)
                .params("lid", roomId)
                .params("num", num)
                .params("to_user_id", toUserId)
                .execute(callback);
    }

    /**
     * 请求初始化
     * @param callback
     */
    public static void requestGetInitInfo(StringCallback callback) {
        // Sends no parameters at all. requestInit below sends a token to the init path instead of
        // init/index.
        OkGo.<String>get("https://live-api.example/api/init/index").execute(callback);
    }

    /**
     * 请求支付
     * @param token
     * @param ptId 支付类型
     * @param crId 规则id
     * @param callback
     */
    public static void requestPay(String token, String ptId, String crId, StringCallback callback) {
        // ptId is a String here. doRequestCharge takes the payment type as an int and uses a path
        // with an extra slash.
        OkGo.<String>get("https://live-api.example/api/pay/order_add")
                .params("pt_id", ptId)
                .params("cr_id", crId)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取评论消息列表
     * @param page
     * @param token
     * @param callback
     */
    public static void requestMsgComment(String page, String token, StringCallback callback) {
        // The message lists in this group take page as a String and pass it through, so "2" and 2
        // give the same query text.
        OkGo.<String>get("https://live-api.example/api/message/comments")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取@我列表
     * @param page
     * @param token
     * @param callback
     */
    public static void requestMsgAtMe(String page, String token, StringCallback callback) {
        // Same page and token shape as the other message lists, on the message/atlists path.
        OkGo.<String>get("https://live-api.example/api/message/atlists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取点赞列表
     * @param page
     * @param token
     * @param callback
     */
    public static void requestMsgLike(String page, String token, StringCallback callback) {
        // Paged likes from message/likes. requestZanMsgList sends to user/get_likes_list instead.
        OkGo.<String>get("https://live-api.example/api/message/likes")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取粉丝
     * @param page
     * @param token
     * @param callback
     */
    public static void requestMsgFans(String page, String token, StringCallback callback) {
        // Fetches the caller's own fans. requestUserMsgFans adds a uid and uses the userinfo path
        // for another user's fans.
        OkGo.<String>get("https://live-api.example/api/user/fans")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }
    /**
     * 获取用户粉丝
     * @param page
     * @param token
     * @param callback
     */
    public static void requestUserMsgFans(String page, String uid, String token, StringCallback callback) {
        // uid picks whose fans are listed, while token still names the caller.
        OkGo.<String>get("https://live-api.example/api/userinfo/fans")
                .params("page", page)
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 用户收货地址列表
     * @param token
     * @param callback
     */
    public static void requestUserAddressList(String token, StringCallback callback) {
        // Lists the caller's delivery addresses. addressAddNew, addressEdit and deleteAddress
        // change them.
        OkGo.<String>get("https://live-api.example/api/Shop/addressList")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 我的购物车列表
     * @param token
     * @param callback
     */
    public static void requestUserCartList(String token, StringCallback callback) {
        // Returns the cart that changeNumCart, deleteCart and addCart change on the server.
        OkGo.<String>get("https://live-api.example/api/shopuser/getShopCartList")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取用户关注
     * @param page
     * @param token
     * @param callback
     */
    public static void requestUserFollow(String page, String token, StringCallback callback) {
        // Own follow list from user/follow. requestUserFollowByUid adds a uid for someone else's
        // list.
        OkGo.<String>get("https://live-api.example/api/user/follow")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取用户关注
     * @param page
     * @param token
     * @param callback
     */
    public static void requestUserFollowByUid(String page, String uid, String token, StringCallback callback) {
        // Same as requestUserFollow but with uid, on the userinfo/follow path.
        OkGo.<String>get("https://live-api.example/api/userinfo/follow")
                .params("page", page)
                .params("uid", uid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 发现页搜索用户
     * @param page
     * @param key
     * @param token
     * @param callback
     */
    public static void requestDiscoverUser(String page, String key, String token, StringCallback callback) {
        // The four discover searches all send the search text under keyword. hotSelGoodList and
        // requestSearchLiveData use key instead.
        OkGo.<String>get("https://live-api.example/api/discover/user")
                .params("page", page)
                .params("keyword", key)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 发现页搜索音乐
     * @param page
     * @param key
     * @param token
     * @param callback
     */
    public static void requestDiscoverMusic(String page, String key, String token, StringCallback callback) {
        // Same keyword search as requestDiscoverUser, on the discover/music path.
        OkGo.<String>get("https://live-api.example/api/discover/music")
                .params("page", page)
                .params("keyword", key)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 发现页搜索挑战
     * @param page
     * @param key
     * @param token
     * @param callback
     */
    public static void requestDiscoverChallenge(String page, String key, String token, StringCallback callback) {
        // Same keyword search, on the discover/challenge path.
        OkGo.<String>get("https://live-api.example/api/discover/challenge")
                .params("page", page)
                .params("keyword", key)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 发现页搜索视频
     * @param page
     * @param key
     * @param token
     * @param callback
     */
    public static void requestDiscoverVideo(String page, String key, String token, StringCallback callback) {
        // Same keyword search, on the discover/video path.
        OkGo.<String>get("https://live-api.example/api/discover/video")
                .params("page", page)
                .params("keyword", key)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取用户主页视频列表
     * @param page
     * @param uid
     * @param callback
     */
    public static void requestUserHomeVideoList(String type, String page, String uid, StringCallback callback) {
        // type is joined to the base path as it is, so it picks the endpoint: passing "a/b"
        // requests the host's /api/a/b. The token comes from the stored user model, so a model
        // must be present.
        OkGo.<String>get("https://live-api.example/api/" + type)
                .params("page", page)
                .params("uid", uid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * 获取音乐列表按音乐类型
     * @param page
     * @param token
     * @param mt
     * @param callback
     */
    public static void requestMusicByType(String page, String token, String mt, StringCallback callback) {
        // The music-type argument mt is sent as mt_id. requestMusicTypelist supplies the values it
        // accepts.
        OkGo.<String>get("https://live-api.example/api/music/tlists")
                .params("page", page)
                .params("mt_id", mt)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取音乐分类
     * @param token
     * @param callback
     */
    public static void requestMusicTypelist(String token, StringCallback callback) {
        // Returns the music categories whose ids requestMusicByType expects.
        OkGo.<String>get("https://live-api.example/api/music/typelist")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Unfiltered paged music list.
     */
    public static void requestMusicLists(String page, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/music/lists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Paged list of the caller's favourite music. requestMusicFavoriteAdd and
     * requestMusicFavoriteDelete change it.
     */
    public static void requestMusicFavorite(String page, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/music/favorite")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }
    /**
     * Despite sitting among the music calls, this hits the shop user's favourites path.
     * favoriteGood is the matching add call.
     */
    public static void requestGoodFavorite(String page, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopuser/getMyFavorite")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * m_id is passed through under the same name.
     */
    public static void requestMusicFavoriteAdd(String m_id, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/music/favorite_add")
                .params("m_id", m_id)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Same m_id and token keys as the add call, on the favorite_del path.
     */
    public static void requestMusicFavoriteDelete(String m_id, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/music/favorite_del")
                .params("m_id", m_id)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Asks whether the given video is a favourite. The answer only reaches the callback.
     */
    public static void is_video_favorite(String vid, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/video/is_video_favorite")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * The lid argument is sent under the key vid, and type is passed through unchanged, so the
     * caller's type value decides what the server does.
     */
    public static void requestCollectVideo(String type, String lid, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/video/video_favorite_one")
                .params("vid", lid)
                .params("type", type)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Paged favourite videos. The page is a String here.
     */
    public static void requestCollectList(String page,String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/video/video_favorite_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    public static void shopOrderList(String type, int page, int status, String token, StringCallback callback) {
        // type is joined straight to the host with no /api/ prefix, so it must start with a slash
        // and hold the whole path: "/x/y" requests the host's /x/y. status is an int passed
        // through.
        OkGo.<String>get("https://live-api.example" + type)
                .params("page", page)
                .params("status", status)
                .params("token", token)
                .execute(callback);
    }

    /**
     * The search text goes out under key, not keyword.
     */
    public static void hotSelGoodList(int page,String key,String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/shop/platform_goods_list")
                .params("page", page)
                .params("key", key)
                .params("token", token)
                .execute(callback);
    }

    /**
     * status and key narrow the goods list. getVideoGoodsList calls the same path with status
     * fixed.
     */
    public static void getGoodsList(int page, int status, String token,String key, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/getGoodsList")
                .params("page", page)
                .params("status", status)
                .params("token", token)
                .params("key",key)
                .execute(callback);
    }

    /**
     * The token comes from the stored user model. lid selects the live room whose goods are
     * listed.
     */
    public static void getLiveGoodsList(int page, String lid, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shoplive/getGoodsList")
                .params("page", page)
                .params("lid", lid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    public static void getVideoGoodsList(int page, StringCallback callback) {
        // Same path as getGoodsList but sends status as the fixed text "11", sends no key, and
        // reads the token from the user model.
        OkGo.<String>get("https://live-api.example/api/Shopmanage/getGoodsList")
                .params("page", page)
                .params("status", "11")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * Uses the shoplive platform goods path with lid and the token from the user model.
     */
    public static void getLiveHot(int page, String lid, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/shoplive/live_platform_goods_list")
                .params("page", page)
                .params("lid", lid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * Lists the goods attached to room lid. addLiveCart and deleteLiveCart change that set.
     */
    public static void getLiveCartGoodsList(int page, String lid, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shoplive/liveGoodsList")
                .params("page", page)
                .params("lid", lid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * Takes only a callback. The token is read from the user model without a null check.
     */
    public static void getBuyGuardData(StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/page/get_guard_list")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * lid picks the room and page the slice of its guard list.
     */
    public static void getGuardUserList(String lid, int page, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/live/get_guard_list")
                .params("lid", lid)
                .params("page", page)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * gid goes out unchanged, and the token comes from the user model.
     */
    public static void share_goods(String gid, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/page/share_goods")
                .params("gid", gid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * The int gid is sent under guard_id, not gid. touid and lid name the recipient and room.
     */
    public static void buyGuard(int gid, String touid, String lid, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/page/get_pay_guard")
                .params("touid", touid)
                .params("guard_id", gid)
                .params("lid", lid)
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .execute(callback);
    }

    /**
     * status is an int and is sent as-is for goods gid.
     */
    public static void goodsStatus(String gid, int status, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/goodsStatus")
                .params("gid", gid)
                .params("status", status)
                .params("token", token)
                .execute(callback);
    }

    /**
     * goodsDistribution and cancelDistribution send the same gid and token keys to opposite paths.
     */
    public static void goodsDistribution(String gid, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/goodsDistribution")
                .params("gid", gid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Undoes goodsDistribution for the same gid.
     */
    public static void cancelDistribution(String gid,String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/cancelDistribution")
                .params("gid", gid)
                .params("token", token)
                .execute(callback);
    }


    /**
     * 点赞
     * @param vid
     * @param callback
     */
    public static void requestLikeAdd(String vid,String token, StringCallback callback) {
        // Same request as requestLike: same path, same vid and token keys.
        OkGo.<String>get("https://live-api.example/api/like/add")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 取消点赞
     * @param vid
     * @param callback
     */
    public static void requestLikeDel(String vid,String token, StringCallback callback) {
        // Same request as requestDleLike.
        OkGo.<String>get("https://live-api.example/api/like/del")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求评论点赞
     * @param cid 评论id
     * @param token
     * @param callback
     */
    public static void requestCommentLike(String cid, String token, StringCallback callback) {
        // The comment id is sent as cid here but as c_id in requestCommentDel.
        OkGo.<String>get("https://live-api.example/api/message/give_like")
                .params("cid", cid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求用户点赞的视频列表
     * @param page
     * @param uid
     * @param token
     * @param callback
     */
    public static void requestUserLikevideo(String page, String uid, String token, StringCallback callback) {
        // Sends uid before page, but key names, not order, carry meaning.
        OkGo.<String>get("https://live-api.example/api/user/likevideo")
                .params("uid", uid)
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求删除视频
     * @param vid
     * @param token
     * @param callback
     */
    public static void requestVideoDel(String vid, String token, StringCallback callback) {
        // Writes the video id to the debug log under tag "ly" before the request is built.
        Log.d("ly","vid:"+vid);
        OkGo.<String>get("https://live-api.example/api/video/del")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 请求初始化信息
     * @param token
     * @param callback
     */
    public static void requestInit(String token, StringCallback callback) {
        // Sends a token to the init path. requestGetInitInfo sends nothing to init/index.
        OkGo.<String>get("https://live-api.example/api/init")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取视频举报类型
     * @param token
     * @param callback
     */
    public static void requestVideoType(String token, StringCallback callback) {
        // The report types from this call are what uploadVideoReport's report_type expects.
        OkGo.<String>get("https://live-api.example/api/Report/index")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 收款 是否认证
     * @param token
     * @param callback
     */
    public static void requestIsCertification(String token, StringCallback callback) {
        // Only the token is sent. The answer comes back through the callback.
        OkGo.<String>get("https://live-api.example/api/bank/get_is_certification")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 是否设置支付密码
     * @param token
     * @param callback
     */
    public static void requestIsSetupPayPassword(String token, StringCallback callback) {
        // Asks whether a payment password exists. changePayPassword sets it.
        OkGo.<String>get("https://live-api.example/api/bank/get_psd")
                .params("token", token)
                .execute(callback);
    }

    public static void changePayPassword(String token, String tel, String password,  String code,StringCallback callback) {
        // tel, password and code are sent as query parameters with the same names. code is the
        // verification code checked by the server.
        OkGo.<String>get("https://live-api.example/api/bank/upd_pay_psd")
                .params("token", token)
                .params("tel", tel)
                .params("password", password)
                .params("code", code)
                .execute(callback);
    }

    /**
     * Single-token request for the VIP page data.
     */
    public static void requestVipData(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/vip/index")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Single-token request to the wallet path.
     */
    public static void requestWalletData(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/wallet/gat_wallet")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Returns the caller's bound bank cards. requestUpdBank then picks one by its card id.
     */
    public static void requestBankList(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/get_bank")
                .params("token", token)
                .execute(callback);
    }
    /**
     * memberBankCardId goes out as member_bank_card_id.
     */
    public static void requestUpdBank(String token,String memberBankCardId, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/upd_bank")
                .params("token", token)
                .params("member_bank_card_id", memberBankCardId)
                .execute(callback);
    }

    /**
     * Fetches withdrawal settings for bank cards with only the token.
     */
    public static void requestbankWithdrawal(String token,StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/bank_withdrawal")
                .params("token", token)
                .execute(callback);
    }

    /**
     * The signature takes bank_card before bank_id, but both are keyed, so only the values matter.
     * money is a String and is not checked before sending.
     */
    public static void add_bank_withdrawal(String token, String bank_card, String bank_id, String money,String bank_psd, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/add_bank_withdrawal")
                .params("token", token)
                .params("bank_id", bank_id)
                .params("bank_card", bank_card)
                .params("money", money)
                .params("bank_psd", bank_psd)
                .execute(callback);
    }

    /**
     * live_time is a String the server must parse, and type is an int passed through.
     */
    public static void send_live_notice(String token, String title, String live_time, int type, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/live/send_live_notice")
                .params("token", token)
                .params("title", title)
                .params("live_time", live_time)
                .params("type", type)
                .execute(callback);
    }

    /**
     * Reads the alipay withdrawal data. getWallertData sends to a path that differs only by an
     * extra slash.
     */
    public static void request_cash_out_alipay_data(String token,StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/alipay/get_alipay")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Unlike toWithDraw, this also sends bank_psd.
     */
    public static void submit_cash_out_alipay(String token, String pay, String pay_name, String money, String bank_psd, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/alipay/add_alipay_withdrawal")
                .params("token", token)
                .params("pay", pay)
                .params("pay_name", pay_name)
                .params("money", money)
                .params("bank_psd", bank_psd)
                .execute(callback);
    }




    /**
     * 可绑定的银行列表
     * @param token
     * @param callback
     */
    public static void requestBankTypeList(String token, StringCallback callback) {
        // Lists the banks that can be bound, for requestBindBank's bank_id.
        OkGo.<String>get("https://live-api.example/api/bank/bank_type")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 社区table数目
     * @param token
     * @param callback
     */
    public static void requestCommunityData(String token, StringCallback callback) {
        // Fetches the counts for the community tabs.
        OkGo.<String>get("https://live-api.example/api/association/count")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Paged news list with the page as a String.
     */
    public static void requestNewsList(String page,String  token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/content/newsList")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 社区table数据
     * @param token
     * @param page 页数
     * @param type 类型
     * @param levels 分销商等级
     * @param isVip 是否高级
     * @param callback
     */
    public static void requestCommunityTableData(String token, int page, String type, String levels, String isVip, StringCallback callback) {
        // page is an int, while type, levels and isVip are Strings; isVip goes out as is_vip.
        OkGo.<String>get("https://live-api.example/api/association/index")
                .params("token", token)
                .params("page", page)
                .params("type", type)
                .params("levels", levels)
                .params("is_vip", isVip)
                .execute(callback);
    }

    /**
     * 获取收支明细收入数据
     * @param token
     * @param page
     * @param callback
     */
    public static void get_wallet_list(String token, int page, StringCallback callback) {
        // get_wallet_list and get_consume_list differ only in path.
        OkGo.<String>get("https://live-api.example/api/wallet/get_wallet_list")
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 获取收支明细支出数据
     * @param token
     * @param page
     * @param callback
     */
    public static void get_consume_list(String token, int page, StringCallback callback) {
        // Spending entries come from the get_wallet_consumption path, not a get_consume_list path.
        OkGo.<String>get("https://live-api.example/api/wallet/get_wallet_consumption")
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 获取转账设置信息
     * @param token
     * @param callback
     */
    public static void get_transfer(String token, StringCallback callback) {
        // Fetches the transfer settings used before add_transfer.
        OkGo.<String>get("https://live-api.example/api/bank/get_transfer")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 添加转账
     * @param token
     * @param money
     * @param tel
     * @param bank_psd
     * @param callback
     */
    public static void add_transfer(String token, String money, String tel, String bank_psd, StringCallback callback) {
        // money, tel and bank_psd go out under their own names, and the recipient is named by tel.
        OkGo.<String>get("https://live-api.example/api/bank/add_transfer")
                .params("token", token)
                .params("money", money)
                .params("tel", tel)
                .params("bank_psd", bank_psd)
                .execute(callback);
    }

    /**
     * 绑定银行卡
     * @param token
     * @param bank_id 银行id
     * @param bank_number
     * @param bank_psd 支付密码
     * @param callback
     */
    public static void requestBindBank(String token, String bank_id, String bank_number, String bank_psd, StringCallback callback) {
        // bank_number and bank_psd go out under their own names.
        OkGo.<String>get("https://live-api.example/api/bank/binding_bank")
                .params("token", token)
                .params("bank_id", bank_id)
                .params("bank_number", bank_number)
                .params("bank_psd", bank_psd)
                .execute(callback);
    }

    /**
     * 获取奖金表数据
     * @param token
     * @param callback
     */
    public static void requestBonusTable(String token, StringCallback callback) {
        // Single-token request for the bonus table.
        OkGo.<String>get("https://live-api.example/api/Jilt/index")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取用户信息+分销商信息
     * @param token
     * @param callback
     */
    public static void requestUserInfo(String token, StringCallback callback) {
        // Fetches the user and distributor data with one token.
        OkGo.<String>get("https://live-api.example/api/user/getUserInfo")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Asks shop/haveGoods whether the caller has goods. Only the response says so.
     */
    public static void requestIsShowSelectGood(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/shop/haveGoods")
                .params("token", token)
                .execute(callback);
    }

    /**
     * 上传举报—作品
     * @param report_type 举报类型
     * @param content 内容
     * @param vid 作品id
     * @param img1
     * @param img2
     * @param img3
     * @param img4
     * @param token
     * @param callback
     */
    public static void uploadVideoReport(String report_type, String content, String vid, String img1, String img2, String img3, String img4, String token, StringCallback callback) {
        // A POST with isMultipart(true) forces a multipart/form-data body even though every part
        // is text. img1 to img4 go through the String overload of params, so they are sent as text
        // fields, not files.
        OkGo.<String>post("https://live-api.example/api/report/add")
                .params("report_type", report_type)
                .params("content", content)
                .params("vid", vid)
                .params("img1", img1)
                .params("img2", img2)
                .params("img3", img3)
                .params("img4", img4)
                .params("token", token)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * 上传举报-用户
     * @param uid 用户id
     * @param token
     * @param callback
     */
    public static void uploadUserReport(String uid, String token, StringCallback callback) {
        // Also a multipart POST. toReportPeople sends to a path that differs only by an extra
        // slash, as a GET with an int uid.
        OkGo.<String>post("https://live-api.example/api/Report/report_user")
                .params("uid", uid)
                .params("token", token)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * 我的黑名单-黑名单列表-加入黑名单-移除黑名单
     * @param url url
     * @param toUid 到其他用户的uid
     * @param token
     * @param callback
     */
    public static void blackListData(String url, String toUid, String token, StringCallback callback) {
        // url is joined after the base api path, so it picks the operation: "a/b" requests the
        // host's /api/a/b with touid and token in a multipart body.
        OkGo.<String>post("https://live-api.example/api/" + url)
                .params("touid", toUid)
                .params("token", token)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Paged list of new followers, with page as a String.
     */
    public static void requestNewUserFollow(String page, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/user/get_new_follow")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Logs the page value at error level under the method's name before sending.
     */
    public static void requestNewFriendList(String page,String token, StringCallback callback) {
        Log.e("requestNewFriendList",page);
        OkGo.<String>get("https://live-api.example/api/user/get_friend_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Same page and token shape as the other message lists.
     */
    public static void requestGetAtMeList(String page, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/message/get_my_atlists")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Paged likes list on the user path.
     */
    public static void requestZanMsgList(String page, String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/user/get_likes_list")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * All thirteen values are Strings sent as GET query parameters under the same keys. The image
     * fields hold text values, not uploaded files.
     */
    public static void addCertification(String token, String user_car, String user_name, String identity_img1, String identity_img2, String identity_img3, String life_img, String tel, String wechat_id, String province, String city, String county, String address_info, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/bank/add_certification")
                .params("token", token)
                .params("user_car", user_car)
                .params("user_name", user_name)
                .params("identity_img1", identity_img1)
                .params("identity_img2", identity_img2)
                .params("identity_img3", identity_img3)
                .params("life_img", life_img)
                .params("tel", tel)
                .params("wechat_id", wechat_id)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address_info", address_info)
                .execute(callback);
    }

    /**
     * model_id is the only int. The ID-card and image fields are Strings passed through unchanged.
     */
    public static void shopApply(String token, String title, String cat_id, int model_id, String province, String city, String county, String address_info, String name, String id_card_number, String logo, String id_card1, String id_card2, String banner, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/shopApply")
                .params("token", token)
                .params("title", title)
                .params("cat_id", cat_id)
                .params("model_id", model_id)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address_info", address_info)
                .params("name", name)
                .params("id_card_number", id_card_number)
                .params("logo", logo)
                .params("id_card1", id_card1)
                .params("id_card2", id_card2)
                .params("banner", banner)
                .execute(callback);
    }

    /**
     * images, info_images and attr are single Strings, so the caller must encode lists into them
     * before calling.
     */
    public static void goodsAdd(String token, String title, String images, String info_images, String free_shipping, String attr, String detail, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/goodsAdd")
                .params("token", token)
                .params("title", title)
                .params("images", images)
                .params("info_images", info_images)
                .params("free_shipping", free_shipping)
                .params("attr", attr)
                .params("detail", detail)
                .execute(callback);
    }

    /**
     * Same fields as goodsAdd plus gid to pick the goods being edited.
     */
    public static void editDoods(String token,String gid, String title, String images, String info_images, String free_shipping, String attr, String detail, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopmanage/editDoods")
                .params("token", token)
                .params("gid", gid)
                .params("detail", detail)
                .params("title", title)
                .params("images", images)
                .params("info_images", info_images)
                .params("free_shipping", free_shipping)
                .params("attr",attr)
                .execute(callback);
    }

    /**
     * The buyer's order-status change. status is an int, and the reason and refund fields are sent
     * even when unused by that status.
     */
    public static void userRequestOrderStatus(String token, int status, String so_id, String reason, String reason_id, String content, String refund_img, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Userorder/changeOrderStatus")
                .params("token", token)
                .params("status", status)
                .params("so_id", so_id)
                .params("reason", reason)
                .params("reason_id", reason_id)
                .params("content", content)
                .params("refund_img",refund_img)
                .execute(callback);
    }

    /**
     * The shop-side counterpart. It adds the express name, express number and shop remark for
     * order so_id.
     */
    public static void shopRequestOrderStatus(String token, int status, String so_id, String express_name, String express_number, String shop_remark, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shoporder/requestOrderStatus")
                .params("token", token)
                .params("status",status)
                .params("so_id",so_id)
                .params("express_name",express_name)
                .params("express_number",express_number)
                .params("shop_remark",shop_remark)
                .execute(callback);
    }

    /**
     * The token comes from the user model. id and status are ints sent as-is.
     */
    public static void deleteAddress(int id, int status, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopuser/addressDelNew")
                .params("token",CuckooModelUtils.getUserInfoModel().getToken())
                .params("id",id)
                .params("status",status)
                .execute(callback);
    }

    /**
     * remark is always sent as an empty string, whatever the caller wants.
     */
    public static void addressAddNew(String token, String name, String tel, String province, String city, String county, String address, int status, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopuser/addressAddNew")
                .params("token",token)
                .params("name",name)
                .params("tel",tel)
                .params("province",province)
                .params("city",city)
                .params("county",county)
                .params("address",address)
                .params("status",status)
                .params("remark","")
                .execute(callback);
    }

    /**
     * Same as addressAddNew plus the int id of the address to change, and remark is again always
     * empty.
     */
    public static void addressEdit(String token, int id, String name, String tel, String province, String city, String county, String address, int status, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shopuser/addressEditNew")
                .params("token",token)
                .params("id",id)
                .params("name",name)
                .params("tel",tel)
                .params("province",province)
                .params("city",city)
                .params("county",county)
                .params("address",address)
                .params("status",status)
                .params("remark","")
                .execute(callback);
    }

    public static void sendOrder(int pt_id, String gid, String attrs_id, String number,
                                 int sa_id, boolean is_shopcart, String shop_cart_id, String lid, String user_remark,String share_uid,String distribution_uid,StringCallback callback) {
        // shop_type is derived from is_shopcart: true sends 0 and false sends 1. sa_id is an int,
        // the other ids are Strings, and the token comes from the user model.
        OkGo.<String>get("https://live-api.example/api/Shoppay/orderAddNew")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("pt_id", pt_id)
                .params("gid", gid)
                .params("attrs_id", attrs_id)
                .params("number", number)
                .params("distribution_uid",distribution_uid)
                .params("share_uid",share_uid)
                .params("sa_id", sa_id)
                .params("lid", lid)
                .params("shop_type",is_shopcart?0:1)
                .params("shop_cart_id", shop_cart_id)
                .params("user_remark", user_remark)
                .execute(callback);
    }

    public static void payOrder(int pt_id, String so_id, StringCallback callback) {
        // Pays existing order so_id with pay type pt_id, with the token taken from the user model.
        OkGo.<String>get("https://live-api.example/api/Shoppay/doPayNew")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("pt_id", pt_id)
                .params("so_id", so_id)
                .execute(callback);
    }

    public static void getOrderInfo(String token, String so_id, int type, StringCallback callback) {
        // type is an int passed through. The same path serves any order so_id.
        OkGo.<String>get("https://live-api.example/api/Shoporder/getOrderInfo")
                .params("token",token)
                .params("so_id",so_id)
                .params("type",type)
                .execute(callback);
    }

    public static void changeNumCart(String id, int num, StringCallback callback) {
        // num is an int. The library sends whatever value is given, including zero or a negative.
        OkGo.<String>get("https://live-api.example/api/shopuser/numCart")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("id",id)
                .params("num",num)
                .execute(callback);
    }

    public static void deleteCart(String id,  StringCallback callback) {
        // Removes cart line id, with the token taken from the user model.
        OkGo.<String>get("https://live-api.example/api/shopuser/delCart")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("id",id)
                .execute(callback);
    }

    public static void getGoodsInfo(String token, String gid, StringCallback callback) {
        // Fetches one goods item by gid.
        OkGo.<String>get("https://live-api.example/api/Shopmanage/getGoodsInfo")
                .params("token", token)
                .params("gid", gid)
                .execute(callback);
    }

    public static void addCart(String token, String gid, int sa_id, int number,String distribution_uid,String share_uid, StringCallback callback) {
        // The int number goes out under the key num, not number. distribution_uid and share_uid
        // pass through.
        OkGo.<String>get("https://live-api.example/api/shopuser/addCart")
                .params("token", token)
                .params("gid", gid)
                .params("sa_id", sa_id)
                .params("num", number)
                .params("distribution_uid",distribution_uid)
                .params("share_uid",share_uid)
                .execute(callback);
    }

    public static void addLiveCart(String lid, String gid,  StringCallback callback) {
        // addLiveCart and deleteLiveCart send the same gid and lid keys to opposite paths.
        OkGo.<String>get("https://live-api.example/api/Shoplive/addGoods")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("gid", gid)
                .params("lid", lid)
                .execute(callback);
    }

    public static void deleteLiveCart(String lid, String gid,  StringCallback callback) {
        // Removes goods gid from room lid.
        OkGo.<String>get("https://live-api.example/api/Shoplive/delLiveGoods")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("gid",gid)
                .params("lid",lid)
                .execute(callback);
    }


    public static void favoriteGood(String gid, StringCallback callback) {
        // Adds goods gid to favourites. requestGoodFavorite lists them.
        OkGo.<String>get("https://live-api.example/api/Shopuser/addFavorite")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("gid",gid)
                .execute(callback);
    }

    public static void getShopInfo(String token, StringCallback callback) {
        // Single-token request for the caller's shop information.
        OkGo.<String>get("https://live-api.example/api/Shopmanage/getShopInfo")
                .params("token", token)
                .execute(callback);
    }
    public static void shopCatList(String token, StringCallback callback) {
        // Lists the shop categories whose ids shopApply takes as cat_id.
        OkGo.<String>get("https://live-api.example/api/Shop/catList")
                .params("token", token)
                .execute(callback);
    }
    public static void getExpressList(String token, StringCallback callback) {
        // Returns the express companies. updateExpressData sends the chosen ones back.
        OkGo.<String>get("https://live-api.example/api/shoporder/getExpressList")
                .params("token", token)
                .execute(callback);
    }

    public static void updateExpressData(String token, String expressArray,String province,String city,String county,String addres,
                                         String refundProvince,String refundCity,String refundCounty,String refundAddres, String shopName,String logoImg,StringCallback callback) {
        // expressArray is sent as one String under express_id, so the caller must encode the list.
        // addres and refundAddres go out as address_info and refund_address_info, shopName as
        // title and logoImg as logo.
        OkGo.<String>get("https://live-api.example/api/Shopmanage/settingShop")
                .params("token", token)
                .params("express_id", expressArray)
                .params("province", province)
                .params("city", city)
                .params("county", county)
                .params("address_info", addres)
                .params("refund_province", refundProvince)
                .params("refund_city", refundCity)
                .params("refund_county", refundCounty)
                .params("refund_address_info", refundAddres)
                .params("title", shopName)
                .params("logo", logoImg)
                .execute(callback);
    }

    public static void update_ad(String liveId,String ad_img, StringCallback callback) {
        // liveId goes out as lid, and the token comes from the user model.
        OkGo.<String>get("https://live-api.example/api/live/update_ad")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("lid", liveId)
                .params("ad_img", ad_img)
                .execute(callback);
    }

    public static void del_ad(String lid, StringCallback callback) {
        // Removes the ad for room lid.
        OkGo.<String>get("https://live-api.example/api/live/del_ad")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("lid", lid)
                .execute(callback);
    }

    /**
     * Fetches the refund reasons whose ids userRequestOrderStatus sends as reason_id.
     */
    public static void getReasonRefund( String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/userorder/getReasonRefund")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Fetches the refund details for order soId.
     */
    public static void getRefundInfo(String token,String soId,  StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/Shoporder/getRefundInfo")
                .params("token", token)
                .params("so_id", soId)
                .execute(callback);
    }

    /**
     * Calls user/info with the token. The shop user status comes back in the response.
     */
    public static void gerShopUserStatus(String token,  StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/user/info")
                .params("token", token)
                .execute(callback);
    }

    /**
     * Single-token request for the shop page data.
     */
    public static void gerShopPageInfo(String token,  StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/shop/get_shop_page")
                .params("token", token)
                .execute(callback);
    }

    /**
     * phone is sent as tel and code as code.
     */
    public static void bindPhone(String token,String phone,String code, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/setting/bingding_check")
                .params("token", token)
                .params("tel", phone)
                .params("code", code)
                .execute(callback);
    }

    /**
     * Same keys as bindPhone on the new_check_code path.
     */
    public static void codeIsTrue(String token,String phone,String code, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/setting/new_check_code")
                .params("token", token)
                .params("tel", phone)
                .params("code", code)
                .execute(callback);
    }

    /**
     * Fetches the settings that setChangeOptionSth changes.
     */
    public static void getOptionState(String token, StringCallback callback) {
        OkGo.<String>get("https://live-api.example/api/setting/get_setting")
                .params("token", token)
                .execute(callback);
    }

    public static void setChangeOptionSth(String token,String key_str,int i, StringCallback callback) {
        // key_str is sent as key and the int i as val, so one path sets any option.
        OkGo.<String>get("https://live-api.example/api/setting/setting")
                .params("token", token)
                .params("key", key_str)
                .params("val", i)
                .execute(callback);
    }

    public static void requestUserContacts(String page, String token, String contacts, boolean is_mobile, StringCallback callback) {
        // Both branches hit the same path with page, token and mobile, sending contacts as mobile.
        if(is_mobile){
            OkGo.<String>get("https://live-api.example/api/user/get_address_book_list")
                    .params("page",page)
                    .params("token", token)
                    .params("mobile", contacts)
                    .execute(callback);
        }else{
            // This branch also adds end=1: with is_mobile false the query gains &end=1, and that
            // added field is the only difference from the other branch.
            OkGo.<String>get("https://live-api.example/api/user/get_address_book_list")
                    .params("page",page)
                    .params("token", token)
                    .params("mobile", contacts)
                    .params("end", 1)
                    .execute(callback);
        }

    }

    public static void toBindQQOrWechat(String token, int loginType, String openId, String name, String extra, String iconUrl, String address, StringCallback callback) {
        // Sends loginType as login_type, openId as open_id, iconUrl as icon and address as city.
        OkGo.<String>get("https://live-api.example/api/setting/bingding_third")
                .params("token", token)
                .params("login_type", loginType)
                .params("open_id", openId)
                .params("name", name)
                .params("icon", iconUrl)
                .params("city", address)
                .execute(callback);
    }

    public static void unBindQQOrWechat(String token, String open_id, StringCallback callback) {
        // Unbinds by open_id alone, so it does not say which login type is meant.
        OkGo.<String>get("https://live-api.example/api/setting/unbind_info")
                .params("token", token)
                .params("open_id", open_id)
                .execute(callback);
    }

    public static void getBindQQOrWechatInfo(String token, StringCallback callback) {
        // Fetches the bound third-party account data that the bind and unbind calls change.
        OkGo.<String>get("https://live-api.example/api/setting/get_bingding_info")
                .params("token", token)
                .execute(callback);
    }

    public static void getSearchDatas(String token,int page, StringCallback callback) {
        // Paged search history. cleanHistoryData clears it.
        OkGo.<String>get("https://live-api.example/api/discover/get_search_list")
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    public static void getRoomInfo(String token,String lid, StringCallback callback) {
        // Fetches the data of room lid.
        OkGo.<String>get("https://live-api.example/api/live/get_live_info")
                .params("token", token)
                .params("lid", lid)
                .execute(callback);
    }

    public static void getNextRoomInfo(String token,String lid,boolean is_last, StringCallback callback) {
        // type is derived from is_last: true sends "1" and false sends "2". The server uses it
        // together with lid to pick the neighbouring room.
        OkGo.<String>get("https://live-api.example/api/live/get_next_live_info")
                .params("token", token)
                .params("lid", lid)
                .params("type",is_last?"1":"2")
                .execute(callback);
    }

    public static void requestMemberList(String token,String lid,int page, StringCallback callback) {
        // page is an int here.
        OkGo.<String>get("https://live-api.example/api/live/member_list")
                .params("token", token)
                .params("lid", lid)
                .params("page", page)
                .execute(callback);
    }

    public static void cleanHistoryData(String token, StringCallback callback) {
        // Clears the search history listed by getSearchDatas.
        OkGo.<String>get("https://live-api.example/api/discover/clear_history")
                .params("token", token)
                .execute(callback);
    }

    public static void get_live_props(String token,String lid, int page, StringCallback callback) {
        // Paged props for room lid. useMarkGift then uses one by its lgid.
        OkGo.<String>get("https://live-api.example/api/gift/get_live_props")
                .params("token", token)
                .params("lid",lid)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 使用道具
     * @param token
     * @param lid 房间id
     * @param lgid 道具id
     * @param callback
     */
    public static void useMarkGift(String token,String lid, String lgid, StringCallback callback) {
        // lid names the room and lgid the prop.
        OkGo.<String>get("https://live-api.example/api/gift/request_live_props")
                .params("token", token)
                .params("lid",lid)
                .params("lgid", lgid)
                .execute(callback);
    }

    public static void setAdminStatus(String uid,String lid, String token, StringCallback callback) {
        // Sends uid, lid and token only, with no flag, so the server decides whether admin status
        // is set or changed.
        OkGo.<String>get("https://live-api.example/api/live/update_management")
                .params("token", token)
                .params("lid", lid)
                .params("uid", uid)
                .execute(callback);
    }

    public static void add_live_notice(String notice,String lid, String token, StringCallback callback) {
        // notice is sent as text for room lid.
        OkGo.<String>get("https://live-api.example/api/live/add_live_notice")
                .params("token", token)
                .params("lid", lid)
                .params("notice", notice)
                .execute(callback);
    }

    public static void addBlack(int uid, String token, StringCallback callback) {
        // uid is an int here and goes out as touid.
        OkGo.<String>get("https://live-api.example/api/black/add")
                .params("token", token)
                .params("touid", uid)
                .execute(callback);
    }

    public static void deleteBlack(int uid, String token, StringCallback callback) {
        // Same keys as addBlack on black/del.
        OkGo.<String>get("https://live-api.example/api/black/del")
                .params("token", token)
                .params("touid", uid)
                .execute(callback);
    }

    public static void sendRedPacket(int pt_id, String money, String lid, String content, StringCallback callback) {
        // genre is always sent as 4. money is a String and is not checked, and the token comes
        // from the user model.
        OkGo.<String>get("https://live-api.example/api/pay/order_add_money")
                .params("token", CuckooModelUtils.getUserInfoModel().getToken())
                .params("genre", 4)
                .params("pt_id", pt_id)
                .params("money",money)
                .params("lid", lid)
                .params("content", content)
                .execute(callback);
    }

    public static void setGoOutStatus(String uid,String lid, String token, int time, StringCallback callback) {
        // time is an int passed through alongside the uid and lid of the kicked user.
        OkGo.<String>get("https://live-api.example/api/live/live_kicking")
                .params("token", token)
                .params("lid", lid)
                .params("uid", uid)
                .params("time",time)
                .execute(callback);
    }

    public static void setBannedStatus(String uid,String lid, String token, int module_type,int type, StringCallback callback) {
        // module_type is sent as banned_type and type as type, both ints.
        OkGo.<String>get("https://live-api.example/api/live/update_banned_new")
                .params("token", token)
                .params("lid", lid)
                .params("uid", uid)
                .params("banned_type",module_type)
                .params("type",type)
                .execute(callback);
    }

    /**
     * 获取视频列表
     * @param page
     * @param token
     * @param callback
     */
    public static void requestGetLiveList(int page, String token, StringCallback callback) {
        // Paged video list from video/videolist.
        OkGo.<String>get("https://live-api.example/api/video/videolist")
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 获取作品信息
     * @param vid
     * @param token
     * @param callback
     */
    public static void getVideoInfoData(int vid, String token, StringCallback callback) {
        // vid is an int here, while most other video calls take it as a String.
        OkGo.<String>get("https://live-api.example/api/video/get_video_info")
                .params("vid", vid)
                .params("token", token)
                .execute(callback);
    }

    public static void getSameLikeVideoData(String token,int page,String mId, StringCallback callback) {
        // A POST without isMultipart, so with only text params the library sends them as a
        // form-encoded body, not in the URL.
        OkGo.<String>post("https://live-api.example/api//music/hotvideo")
                .params("m_id",mId)
                .params("token", token)
                .params("page",page)
                .execute(callback);
    }

    /**
     * 请求支付
     * @param token
     * @param crId 规则id
     * @param ptId 支付类型
     * @param callback
     */
    public static void doRequestCharge(String token, String crId, int ptId, StringCallback callback) {
        // ptId is an int here and the parameters match requestPay.
        OkGo.<String>get("https://live-api.example/api//pay/order_add")
                .params("token", token)
                .params("pt_id", ptId)
                .params("cr_id", crId)
                .execute(callback);
    }

    public static void doRequestGetChargeRule(String token, StringCallback callback) {
        // A POST with the token in a form-encoded body.
        OkGo.<String>post("https://live-api.example/api//user/get_pay_rule")
                .params("token", token)
                .execute(callback);
    }

    public static void doRequestGetPayWay(String token, StringCallback callback) {
        // Same form POST shape as doRequestGetChargeRule.
        OkGo.<String>post("https://live-api.example/api//user/get_pay_type")
                .params("token", token)
                .execute(callback);
    }

    public static void getRankData(String token, int page, StringCallback callback) {
        // Paged contribution ranking as a form POST.
        OkGo.<String>post("https://live-api.example/api//user/get_contribution")
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }

    public static void getUserIsAdmin(String token, String uid, String lid, StringCallback callback) {
        // Asks whether uid is an admin of room lid.
        OkGo.<String>post("https://live-api.example/api//live/is_admin")
                .params("token",token)
                .params("uid",uid)
                .params("lid",lid)
                .execute(callback);
    }

    /**
     * 举报用户
     * @param uid
     * @param token
     * @param callback
     */
    public static void toReportPeople(int uid, String token, StringCallback callback) {
        // A GET with an int uid, unlike the multipart uploadUserReport.
        OkGo.<String>get("https://live-api.example/api//Report/report_user")
                .params("token",token)
                .params("uid",uid)
                .execute(callback);
    }

    /**
     * 点赞
     * @param token
     * @param vid 作品id
     * @param callback
     */
    public static void clickLikes(String token, int vid, StringCallback callback) {
        // vid is an int. This uses video_likes, not like/add.
        OkGo.<String>get("https://live-api.example/api//video/video_likes")
                .params("token",token)
                .params("vid",vid)
                .execute(callback);
    }

    public static void getWallertData(String token, StringCallback callback) {
        // Single-token request for the alipay data.
        OkGo.<String>get("https://live-api.example/api//alipay/get_alipay")
                .params("token",token)
                .execute(callback);
    }

    public static void toBindAliPayInfo(String token,String realName,String alipayNumber, StringCallback callback) {
        // realName is sent as pay_name and alipayNumber as pay.
        OkGo.<String>get("https://live-api.example/api//alipay/bingding_pay")
                .params("token",token)
                .params("pay_name",realName)
                .params("pay",alipayNumber)
                .execute(callback);
    }

    public static void toWithDraw(String token,String number,String name,String money, StringCallback callback) {
        // number becomes pay and name becomes pay_name. Unlike submit_cash_out_alipay, no bank_psd
        // is sent.
        OkGo.<String>get("https://live-api.example/api//alipay/add_alipay_withdrawal")
                .params("token",token)
                .params("pay_name",name)
                .params("pay",number)
                .params("money",money)
                .execute(callback);
    }

    public static void getWithDrawHistoryData(String token,String page, StringCallback callback) {
        // page is a String here.
        OkGo.<String>get("https://live-api.example/api//alipay/get_alipay_list")
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }

    public static void sendBarrageMsg(String token,String lid,String msg, StringCallback callback) {
        // msg is sent as content.
        OkGo.<String>get("https://live-api.example/api//live/send_barrage")
                .params("token",token)
                .params("lid",lid)
                .params("content",msg)
                .execute(callback);
    }

    public static void heartLive(String token,String lid, StringCallback callback) {
        // Each call sends one update_live request. Any repeat timing is up to the caller.
        OkGo.<String>get("https://live-api.example/api//live/update_live")
                .params("token",token)
                .params("lid",lid)
                .execute(callback);
    }

    public static void getRecommendData(int page, String token, StringCallback callback) {
        // Paged banner data.
        OkGo.<String>get("https://live-api.example/api//page/get_banner")
                .params("token",token)
                .params("page",page)
                .execute(callback);
    }

    public static void getRecommendTypeData(int page,String liveType,String token, StringCallback callback) {
        // liveType is sent as live_type.
        OkGo.<String>get("https://live-api.example/api/page/get_live_list")
                .params("page",page)
                .params("live_type",liveType)
                .params("token",token)
                .execute(callback);
    }

    public static void requestStopLianmai(String token, String roomId,String lianmai_touid,StringCallback callback) {
        // Logs the target user id before asking the server to stop the link.
        LogUtil.i("stop_lianmai:"+lianmai_touid);

        OkGo.<String>get("https://live-api.example/api/Liveconnect/stop_lianmai")
                .params("room_id",roomId)
                .params("to_user_id",lianmai_touid)
                .params("token",token)
                .execute(callback);
    }
    /**合流*/
    public static void requestMixStream(String token, String roomId,String lianmai_touid,StringCallback callback) {
        // Logs the target user id, then sends the same room_id and to_user_id keys to mix_stream.
        LogUtil.i("mix_stream:"+lianmai_touid);

        OkGo.<String>get("https://live-api.example/api/Liveconnect/mix_stream")
                .params("room_id",roomId)
                .params("to_user_id",lianmai_touid)
                .params("token",token)
                .execute(callback);
    }
    /**开始连接*/
    public static void requestStartLianmai(String token, String roomId,String lianmai_touid,StringCallback callback) {
        LogUtil.i("start_lianmai:"+lianmai_touid);
        // Same keys as requestStopLianmai but on start_lianmai.
        OkGo.<String>get("https://live-api.example/api/Liveconnect/start_lianmai")
                .params("room_id",roomId)
                .params("to_user_id",lianmai_touid)
                .params("token",token)
                .execute(callback);
    }
    /**查询连麦*/
    public static void requestCheckLianmai(String token, String roomId,StringCallback callback) {
        // Checks the link state of room roomId, with no target user.
        OkGo.<String>get("https://live-api.example/api/Liveconnect/check_lianmai")
                .params("room_id",roomId)
                .params("token",token)
                .execute(callback);
    }
    /**请求pk*/
    public static void requestPK(String token, String lid,String pk_emcee_id,StringCallback callback) {
        // pk_emcee_id names the anchor asked to PK, and lid the caller's room.
        OkGo.<String>get("https://live-api.example/api/Livepk/request_pk")
                .params("pk_emcee_id",pk_emcee_id)
                .params("lid",lid)
                .params("token",token)
                .execute(callback);
    }
    /**拒绝pk请求*/
    public static void requestCanclePKRequest(String token,StringCallback callback) {
        // Sends only the token, so the server must know which request is refused.
        OkGo.<String>get("https://live-api.example/api/Livepk/request_refused_pk")
                .params("token",token)
                .execute(callback);
    }
    /**终止pk*/
    public static void requestStopPKRequest(String token,StringCallback callback) {
        // Sends only the token, so the server infers the PK to end.
        OkGo.<String>get("https://live-api.example/api/livepk/request_end_pk")
                .params("token",token)
                .execute(callback);
    }

    public static void requestAcceptRequestPK(String token,StringCallback callback) {
        // Accepts a pending PK with only the token.
        OkGo.<String>get("https://live-api.example/api/Livepk/request_start_pk")
                .params("token",token)
                .execute(callback);
    }

    public static void requestGetPKInfo(String token,String pk_emcee_id, StringCallback callback) {
        // Fetches the PK data for the given anchor.
        OkGo.<String>get("https://live-api.example/api/Livepk/request_get_pk_info")
                .params("token",token)
                .params("pk_emcee_id",pk_emcee_id)
                .execute(callback);
    }

    public static void requestPusherData(String token, StringCallback callback) {
        // Single-token request to the Liveconnect live list.
        OkGo.<String>get("https://live-api.example/api/Liveconnect/live_list")
                .params("token",token)
                .execute(callback);
    }

    /**店铺数据*/
    public static void getShopData(int page, String token,String shop_id, StringCallback callback) {
        // shop_id is sent as sid.
        OkGo.<String>get("https://live-api.example/api/Shopmanage/get_other_shop_info")
                .params("token",token)
                .params("page",page)
                .params("sid",shop_id)
                .execute(callback);
    }
    /**搜索直播列表*/
    public static void requestSearchLiveData(String token,String key,int page, StringCallback callback) {
        // The search text goes out as key here but as keyword in requestSearchLive.
        OkGo.<String>get("https://live-api.example/api/Liveconnect/search_live_list")
                .params("token",token)
                .params("key",key)
                .params("page",page)
                .execute(callback);
    }

    public static void requestSearchLive(String token, String key, int page, StringCallback callback) {
        // Same keyword key as the discover searches.
        OkGo.<String>get("https://live-api.example/api/discover/get_serach")
                .params("token",token)
                .params("keyword",key)
                .params("page",page)
                .execute(callback);
    }

    public static void getVideoTypeData(String token, StringCallback callback) {
        // With only a token this overload fetches the video types. The other overload takes a page
        // and typeId and lists videos.
        OkGo.<String>get("https://live-api.example/api//videotype/get_video_type")
                .params("token",token)
                .execute(callback);
    }

    public static void getVideoTypeData(int page,String typeId,String token, StringCallback callback) {
        // typeId goes out as type_id, and the page is an int.
        OkGo.<String>get("https://live-api.example/api/video/get_video_list")
                .params("page",page)
                .params("type_id",typeId)
                .params("token",token)
                .execute(callback);
    }

    //预告列表
    public static void get_live_foresee(String token,int page,int type, StringCallback callback) {
        // type is an int passed through with page and token.
        OkGo.<String>get("https://live-api.example/api/page/get_live_foresee")
                .params("page",page)
                .params("token",token)
                .params("type",type)
                .execute(callback);
    }

    //更新版本
    public static void get_version(String token, StringCallback callback) {
        // Single-token request to get_check_updates.
        OkGo.<String>get("https://live-api.example/api/user/get_check_updates")
                .params("token",token)
                .execute(callback);
    }

}

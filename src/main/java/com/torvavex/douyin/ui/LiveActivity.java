package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.dialog.LiveCutShareDialog;
import com.torvavex.douyin.fragment.CuckooUserInfoDialogFragment;
import com.torvavex.douyin.fragment.CuckooUserListFragment;
import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.lianmai.bussness.LiveCreaterBusiness;
import com.torvavex.douyin.lianmai.bussness.LiveViewerBusiness;
import com.torvavex.douyin.lianmai.utils.PlayTypeUtils;
import com.torvavex.douyin.live.LiveRoom;
import com.torvavex.douyin.model.CuckooLiveUserListModel;
import com.torvavex.douyin.model.CuckooUserListInfoBean;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the live room screens (host and viewer). It owns the room's media (liveRoom) and IM
 * (imMessageMgr), the room's group, the chat input and the member and user-card dialogs. Subclasses
 * report a joined group through onJoinGroupSuccess.
 */
public abstract class LiveActivity extends CuckooBaseActivity implements IMMessageMgr.IMMessageListener {

    RoomLiveBottomView room_bottom_view;
    RelativeLayout bottomInput;
    RoomTopView room_top_view;
    EditText etInput;
    CheckBox inputCheckbox;
    View video_view;

    protected LiveRoom liveRoom;
    protected IMMessageMgr imMessageMgr;
    /**
     * The system notice that opens every room's chat.
     */
    protected CustomLiveMsg customFirstLiveMsg;
    protected String lid;
    /**
     * 1 while the user is banned from chatting in this room.
     */
    protected int is_bidden;
    /**
     * "1" while the user is an admin of this room.
     */
    protected String isAadmin = "0";
    /**
     * Uploads the room's ad picture; made when the picker opens, so its upload sign is there for the result.
     */
    protected QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;

    private String groupId;
    private SendMsgErrorListener sendMsgErrorListener;

    /**
     * Told when a chat message could not be sent to the room.
     */
    public interface SendMsgErrorListener {
        void SendMsgErrorListener();
    }

    protected abstract void onJoinGroupSuccess();

    @Override
    protected void initView() {
        liveRoom = new LiveRoom(this);
        imMessageMgr = new IMMessageMgr();
        customFirstLiveMsg = new CustomLiveMsg();
        customFirstLiveMsg.setType(ICustomMsg.TYPE_SYSTEM);
        customFirstLiveMsg.setText("欢迎来到直播间！平台提倡绿色直播，严禁发布违法违规、低俗色情等内容，请文明互动。");
        hideInputLl();
    }

    /**
     * The picture picked for the room's ad (更多 → 直播封面) is uploaded and set as room lid's ad;
     * the room shows it when the server's message comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(new File(PictureSelector.obtainMultipleResult(data).get(0).getPath()));
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> uploadFileUrlList) {
                CuckooApiUtils.update_ad(lid, uploadFileUrlList.get(0), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                    }
                });
            }
        });
    }

    public void setSendMsgErrorListener(SendMsgErrorListener sendMsgErrorListener) {
        this.sendMsgErrorListener = sendMsgErrorListener;
    }

    /**
     * Called before a room's data is shown, also when the viewer moves to another room.
     */
    protected void setEnterRoomData() {
        is_bidden = 0;
        isAadmin = "0";
        hideInputLl();
    }

    /**
     * Called when the current room is left for another one or for good.
     */
    protected void clearRoom() {
        if (etInput != null) {
            etInput.setText("");
        }
    }

    /**
     * Joins the room's IM group; its messages reach imMessageMgr's listener from then on.
     */
    protected void joinGroup(final String groupId) {
        this.groupId = groupId;
        imMessageMgr.setGroupId(groupId);
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("joinGroup", groupId + " " + code + " " + desc);
                ToastUtil.showShortToast("加入直播间聊天失败");
            }

            @Override
            public void onSuccess() {
                onJoinGroupSuccess();
            }
        });
    }

    protected void quiteGrop(final String groupId) {
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("quiteGrop", groupId + " " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("quiteGrop", groupId);
            }
        });
    }

    protected LiveCreaterBusiness getCreaterBusiness(String lid, String groupId) {
        return new LiveCreaterBusiness(lid, groupId);
    }

    protected LiveViewerBusiness getViewerBusiness(String lid, String createrId) {
        return new LiveViewerBusiness(lid, createrId);
    }

    protected int getPlayType(String url) {
        return PlayTypeUtils.getPlayType(url);
    }

    /**
     * Sends the input to room lid: as a paid barrage when the barrage box is checked, otherwise as
     * a chat message to the room's group.
     */
    protected void onClickSendMsg(String lid) {
        final String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShortToast("请输入要发送的内容");
            return;
        }
        if (is_bidden == 1) {
            ToastUtil.showShortToast("你已被禁言");
            return;
        }
        if (inputCheckbox.isChecked()) {
            sendBarrage(lid, text);
            return;
        }
        CustomLiveMsg msg = new CustomLiveMsg();
        msg.setType(ICustomMsg.TYPE_TEXT);
        msg.setText(text);
        msg.getSender().setIs_admin(isAadmin);
        sendRoomMsg(msg);
    }

    /**
     * The server charges the barrage and answers the room's figures, which travel with it.
     */
    private void sendBarrage(String lid, final String text) {
        CuckooApiUtils.sendBarrageMsg(CuckooModelUtils.getUserInfoModel().getToken(), lid, text, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    CustomLiveMsg msg = new CustomLiveMsg();
                    msg.setType(ICustomMsg.TYPE_BARRAGE);
                    msg.setText(text);
                    msg.setMsg(text);
                    msg.getSender().setIs_admin(isAadmin);
                    CustomLiveMsg.InfoModel info = JSON.parseObject(result, CustomLiveMsg.InfoModel.class);
                    if (info != null) {
                        msg.setInfo(info);
                    }
                    sendRoomMsg(msg);
                }
            }
        });
    }

    private void sendRoomMsg(CustomLiveMsg msg) {
        IMMessageMgr.sendMsgGroup(groupId, msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("onClickSendMsg", code + " " + desc);
                ToastUtil.showShortToast("发送失败");
                if (sendMsgErrorListener != null) {
                    sendMsgErrorListener.SendMsgErrorListener();
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                etInput.setText("");
                hideInputLl();
                // The IM service doesn't hand the sender its own message back.
                if (msg.getType() == ICustomMsg.TYPE_BARRAGE) {
                    onBarrageMessage(msg);
                } else {
                    onLiveTextMessage(msg);
                }
            }
        });
    }

    protected void showInputLl() {
        bottomInput.setVisibility(View.VISIBLE);
        room_bottom_view.setVisibility(View.GONE);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideInputLl() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        bottomInput.setVisibility(View.GONE);
        room_bottom_view.setVisibility(View.VISIBLE);
    }

    /**
     * Loads room lid's members into the top bar; with show the member list opens as well, and a
     * tapped member's card is shown.
     */
    protected void getRemberList(final String lid, boolean show, final String createrId) {
        if (show) {
            CuckooUserListFragment fragment = new CuckooUserListFragment(this, lid);
            fragment.setUserItemClickListener(new CuckooUserListFragment.UserItemClickListener() {
                @Override
                public void onUserItemClickListener(CuckooUserListInfoBean bean) {
                    getUserIsAdmin(bean.getUid(), lid, createrId, false);
                }
            });
            fragment.show(getSupportFragmentManager(), "CuckooUserListFragment");
        }
        CuckooApiUtils.requestMemberList(CuckooModelUtils.getUserInfoModel().getToken(), lid, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                    CuckooLiveUserListModel model = JSON.parseObject(response.body(), CuckooLiveUserListModel.class);
                    if (model.getData() != null && model.getData().getData() != null) {
                        room_top_view.setUserListData(model.getData().getData());
                    }
                }
            }
        });
    }

    /**
     * Asks whether uid is an admin of room lid. For the user itself (isSelf) the answer sets
     * isAadmin and the bottom bar; for anybody else the user card opens with it.
     */
    protected void getUserIsAdmin(final String uid, final String lid, final String createrId, final boolean isSelf) {
        CuckooApiUtils.getUserIsAdmin(CuckooModelUtils.getUserInfoModel().getToken(), uid, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null) {
                    return;
                }
                String hasAdmin = JSON.parseObject(result).getString("has_admin");
                if (isSelf) {
                    isAadmin = "1".equals(hasAdmin) ? "1" : "0";
                    if (!uid.equals(createrId)) {
                        room_bottom_view.setUserStatus("1".equals(isAadmin) ? 2 : 3);
                    }
                } else {
                    requestGetUserData(uid, hasAdmin, createrId, lid);
                }
            }
        });
    }

    /**
     * Opens the card of user uid in room lid. hasAdmin is that user's admin flag; the card offers
     * the moderation entries that the current user may use on it.
     */
    protected void requestGetUserData(String uid, final String hasAdmin, final String createrId, final String lid) {
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null || isFinishing()) {
                    return;
                }
                UserCenterInfoBean bean = JSON.parseObject(result, UserCenterInfoBean.class);
                bean.setLid(lid);
                bean.setIsPhsher(createrId);
                bean.setIsAdmin(isAadmin);
                bean.setHas_admin(hasAdmin);
                CuckooUserInfoDialogFragment fragment = new CuckooUserInfoDialogFragment(LiveActivity.this, bean);
                fragment.setMenuClickListener(new CuckooUserInfoDialogFragment.MenuClickListener() {
                    @Override
                    public void onAtClickListener(String nickname) {
                        showInputLl();
                        etInput.setText("@" + nickname + " ");
                        etInput.setSelection(etInput.getText().length());
                    }
                });
                fragment.show(getSupportFragmentManager(), "CuckooUserInfoDialogFragment");
            }
        });
    }

    /**
     * Takes a screenshot of the room, keeps it as a file and offers it for sharing room lid.
     */
    protected void popShotSrceenDialog(String uid, String nickname, String lid, String shareUrl) {
        View decor = getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(getCacheDir(), "live_shot_" + lid + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("popShotSrceenDialog", "save failed", e);
            ToastUtil.showShortToast("截屏失败");
            return;
        }
        new LiveCutShareDialog(this, bitmap, lid, file.getAbsolutePath()).show(getSupportFragmentManager(), "LiveCutShareDialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imMessageMgr.release();
        liveRoom.release();
    }
}

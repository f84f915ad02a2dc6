/*
 * Screen that lists music tracks and asks for storage permission. initPresenter builds the
 * presenter and returns it to the base class; onCreate then asks it for page 1. The presenter
 * answers through onGetMusicListSuccess, which fills the ListView, or onGetMusicListFailed, which
 * shows a toast. Each onResume checks read and write storage access and requests whatever is
 * missing under request code 2. If the user refuses, with or without "don't ask again", a dialog
 * offers Cancel or the app settings, and both choices close the screen.
 */
package com.torvavex.douyin.main.record.view;

import android.Manifest;
import android.os.Bundle;
import android.widget.ListView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.BaseActivity;
import com.torvavex.douyin.bean.MusicList;
import com.torvavex.douyin.main.record.adapter.RecordPageAdapter;
import com.torvavex.douyin.main.record.presenter.RecordPagePresenter;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class SelectMusicActivity extends BaseActivity<RecordPageViewInterface,RecordPagePresenter>
        implements RecordPageViewInterface {
    private RecordPagePresenter mPresenter;

    /**
     * Both storage permissions are checked and requested together, and the same array goes to the
     * result handler, so both steps judge the same set.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is set only in initPresenter, so that must have run before this line. The
        // list starts at page 1 here.
        mPresenter.getMusicLists(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume rather than only on create repeats the request each time the
        // screen comes back to the foreground.
        requestMorePermissions();
    }

    @Override
    public RecordPagePresenter initPresenter() {
        // The presenter is kept in a field as well as returned, so onCreate can call it directly.
        mPresenter = new RecordPagePresenter(this);


        return mPresenter;
    }

    /**
     * 申请存储权限
     */
    private void requestMorePermissions() {
        PermissionUtils.checkAndRequestMorePermissions(this, PERMISSIONS, 2,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not compared here; every result is checked against PERMISSIONS.
        PermissionUtils.onRequestMorePermissionsResult(this, PERMISSIONS,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {

                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {

                        showToAppSettingDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showToAppSettingDialog();
                    }
                });
    }

    /**
     * 权限被拒绝后的提示框
     */
    private void showToAppSettingDialog(){
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.need_permission))
                .setMessage(getString(R.string.need_permission_msg))
                .addAction(getString(R.string.btn_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(getString(R.string.go_to_setting), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                        // finish() is called before the settings screen opens, so coming back from
                        // settings does not return to this instance.
                        PermissionUtils.toAppSetting(SelectMusicActivity.this);
                    }
                })
                .show();
    }


    @Override
    public void onGetMusicListSuccess(MusicList musicLists) {
        // A new adapter is built on each success, so the new data replaces whatever list was shown
        // before instead of adding to it.
        RecordPageAdapter mAdapter = new RecordPageAdapter(this,R.layout.music_list_item,musicLists.getData());
        ((ListView) findViewById(R.id.music_list)).setAdapter(mAdapter);
    }

    @Override
    public void onGetMusicListFailed(String error) {
        ToastUtil.showLongToast(error);
    }
}

/*
 * Previews a local image and uploads it to Qiniu cloud storage, handing the resulting URL back to
 * the caller. On start, initView shows the picture named by the "photopath" extra and asks the
 * server for an upload credential (token and domain). Pressing upload sends the file under a
 * timestamped key using that credential. On success the screen returns domain plus key in the
 * "uplodpath" extra with result code 200 and closes. A wait dialog is shown on each request and
 * hidden on every exit path of that request.
 */
package com.torvavex.douyin.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.model.CuckooRequestGetUploadFileSign;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class PhotoUploadActivity extends CuckooBaseActivity {
    ImageView image;
    ImageView ivTopBack;
    Button btnUpload;
    private String photopath;
    TextView title;
    private int IMAGE_PICKER = 1001;
    private int REQUEST_CODE_SELECT = 1002;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_upload;
    }
    private ProgressDialog mLoadingProgressDialog;
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        // The same path is used for both the preview and the upload.
        photopath = getIntent().getStringExtra("photopath");
        title.setText(getString(R.string.Picture_preview));
        Glide.with(this).load(photopath).into(image);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLoadingProgressDialog =new ProgressDialog(this);
        mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mLoadingProgressDialog.setCancelable(true ); // 设置是否可以通过点击Back键取消
        mLoadingProgressDialog.setCanceledOnTouchOutside(false );// 设置在点击Dialog外是否取消Dialog进度条
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wait dialog shown here is hidden by requestUploadPhoto, either on its early
                // return or in the upload completion callback.
                CuckooDialogHelp.showWaitDialog(PhotoUploadActivity.this);
                requestUploadPhoto(photopath);
            }
        });
        // The credential is fetched on open so it is ready before the user taps upload; a tap
        // before the response arrives reports init_failed.
        requestGetUploadFileSign();
    }
    /**
     * Stays null until a sign response parses successfully; an error response leaves it unchanged.
     */
    private CuckooRequestGetUploadFileSign cuckooRequestGetUploadFileSign;
    private void requestGetUploadFileSign() {

        CuckooDialogHelp.showWaitDialog(this);
        CuckooApiUtils.requestGetUploadFileSign(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();
                CuckooRequestGetUploadFileSign result = new CuckooApiResultUtils<CuckooRequestGetUploadFileSign>()
                        .getResult(response.body(),CuckooRequestGetUploadFileSign.class);

                // getResult yields null for a failed or unparseable response, and in that case any
                // earlier credential is kept.
                if (result != null) {
                    cuckooRequestGetUploadFileSign = result;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // No retry happens here, so a failed fetch makes every later upload stop at the
                // null check below.
                CuckooDialogHelp.hideWaitDialog();
            }
        });


    }

    private void clickFollow(final String uid, int i) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }


    private void requestUploadPhoto(String path) {

        // Without a credential there is no token or domain, so the dialog opened by the button is
        // closed and the upload is skipped.
        if (cuckooRequestGetUploadFileSign == null) {
            CuckooDialogHelp.hideWaitDialog();
            ToastUtil.showLongToast(getString(R.string.init_failed));
            return;
        }


        File filePath = new File(path);//要上传的文件
        String fileName = filePath.getName();
        // The millisecond timestamp keeps repeated uploads of the same file apart; for example,
        // 123 and cat.jpg give "photo/123_cat.jpg".
        String key = "photo/"+System.currentTimeMillis()+"_"+fileName;

        String token = cuckooRequestGetUploadFileSign.getToken();//服务端下发的七牛云上传凭证

        UploadManager uploadManager = new UploadManager();

        // complete runs whatever the upload outcome; only a successful upload returns the URL and
        // closes the screen.
        uploadManager.put(filePath, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String uploadedKey, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                CuckooDialogHelp.hideWaitDialog();
                // On failure the error text is shown and the screen stays open, with the
                // credential still set, so the user can press upload again.
                if (info == null || !info.isOK()) {
                    ToastUtil.showLongToast(String.valueOf(info == null ? null : info.error));
                    return;
                }
                Intent returnIntent = new Intent();
                // The domain and key are joined with nothing in between, so the domain "d/" and
                // the key "photo/123_cat.jpg" give "d/photo/123_cat.jpg".
                returnIntent.putExtra("uplodpath",cuckooRequestGetUploadFileSign.getDomain()+key);
                // The result code is 200 rather than RESULT_OK, so callers must compare against
                // 200.
                setResult(200,returnIntent);
                finish();
            }
        }, null);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the view fields from the layout that has already been set by
        // super.onCreate.
        ButterKnife.bind(this);
    }
}

/*
 * Collects a video report: the reason chosen on the previous screen, a text description and up to
 * four uploaded photos, and sends them to the server. The caller passes typeid, vid and typename
 * as extras. Photos are added by picking one image from the album or camera, handing its path to
 * PhotoUploadActivity, and adding the uploaded path it returns to the photos list shown in a
 * four-column grid. Submitting checks the description length, maps the photos onto four image
 * slots and, when the server answers with status 200, returns result code 201 to the caller and
 * closes.
 */
package com.torvavex.douyin.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.ReportPhotoEditAdapter;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 提交举报照片和描述
 */
public class VideoReportUploadActivity extends CuckooBaseActivity {

    /**
     * These views are assigned by VideoReportUploadActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    TextView title;
    ImageView ivTopBack;
    TextView tvReason;
    EditText reportContent;
    RecyclerView recyclerview;
    Button btnSubmit;
    ReportPhotoEditAdapter reportPhotoEditAdapter;
    /**
     * The adapter is given this same list, so every add or remove here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    ArrayList<String> photos = new ArrayList<>();

    /**
     * Holds the picker's result; it is cleared before each new result, so it only ever reflects
     * the latest selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private int IMAGE_PICKER = 1001;
    private int REQUEST_CODE_SELECT = 1002;

    /**
     * The four image slots sent to the server; uploadReport resets them to empty strings before
     * filling them.
     */
    private String img1 = "";
    private String img2 = "";
    private String img3 = "";
    private String img4 = "";
    /**
     * Read from the launching intent in initView and sent unchanged with the report; typename is
     * only displayed.
     */
    private String typeid;
    private String vid;
    private String typename;
    private String path;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_report_upload;

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        typeid = getIntent().getStringExtra("typeid");
        vid = getIntent().getStringExtra("vid");
        typename = getIntent().getStringExtra("typename");
        title.setText(getString(R.string.video_report));
        tvReason.setText(typename);
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The length is measured after trimming, so a description of only spaces counts as empty,
        // and 201 trimmed characters is rejected while 200 is accepted; the text actually sent is
        // the untrimmed original.
        btnSubmit.setOnClickListener(view -> {
            if (reportContent.getText().toString().trim().length() == 0) {
                ToastUtil.showShortToast(getString(R.string.report_content_is_empty));
            } else if (reportContent.getText().toString().trim().length() > 200) {
                ToastUtil.showShortToast(getString(R.string.report_content_is_max_200));
            } else {
                uploadReport();
            }
        });

        reportPhotoEditAdapter = new ReportPhotoEditAdapter(this, photos);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(reportPhotoEditAdapter);
        // The adapter reports a delete tap with the item index and an add tap through takephoto.
        reportPhotoEditAdapter.setItemClickHelper(new ReportPhotoEditAdapter.ItemClickHelper() {
            @Override
            public void deltete(int i) {
                AlertDialog dialog = new AlertDialog.Builder(VideoReportUploadActivity.this)
                        .setMessage(VideoReportUploadActivity.this.getString(R.string.is_delete_img))
                        .setPositiveButton(R.string.confirm, (di, i1) -> {
                            di.dismiss();
                            // Removes by the index captured when the dialog opened, then refreshes
                            // the grid.
                            photos.remove(i);
                            reportPhotoEditAdapter.notifyDataSetChanged();
                        }).setNegativeButton(R.string.cancel, (di, i12) -> {
                            di.dismiss();
                        }).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            @Override
            public void takephoto() {
                clickSelectReportPhoto();
            }
        });
    }

    private void clickSelectReportPhoto() {
        new MaterialDialog.Builder(this).items(getString(R.string.album), getString(R.string.take_a_picture)).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Position 0 is the first dialog item (album) and 1 the second (camera).
                switch (position) {
                    case 0:
                        clickSelectPhoto();
                        break;
                    case 1:
                        clickCamera();
                        break;
                }
            }
        }).show();
    }

    /**
     * Both picker paths request a single image with request code 188, which onActivityResult
     * matches to continue the flow.
     */
    private void clickSelectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
        .forResult(188);
    }

    private void clickCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .previewVideo(false)
        .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With one image allowed, the first selected item's path is forwarded to
        // PhotoUploadActivity under request code 100; an empty or null path stops the flow there.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));

            path = selectList.get(0).getPath();
            if (path != null && !path.equals("")) {
                Intent intent = new Intent(VideoReportUploadActivity.this, PhotoUploadActivity.class);
                intent.putExtra("photopath", path);
                startActivityForResult(intent, 100);
            }
        }

        // PhotoUploadActivity returns the uploaded image path with result code 200
        if (resultCode == 200) {
            // This branch checks only the result code, not the request code, so any child screen
            // that returns 200 with an uplodpath extra adds a photo.
            String uplodpath = data.getStringExtra("uplodpath");
            photos.add(uplodpath);
            reportPhotoEditAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Shows a wait dialog, then copies photos in order into img1 to img4: with two photos, img1
     * and img2 are set and img3 and img4 stay empty, and photos past the fourth are not sent.
     */
    private void uploadReport() {
        CuckooDialogHelp.showWaitTextDialog(this, "...");
        img1 = "";
        img2 = "";
        img3 = "";
        img4 = "";
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                if (i == 0) {
                    img1 = photos.get(0);
                }
                if (i == 1) {
                    img2 = photos.get(1);
                }
                if (i == 2) {
                    img3 = photos.get(2);
                }
                if (i == 3) {
                    img4 = photos.get(3);
                }
            }
        }
        // The report is sent with the current user's token; both callbacks hide the wait dialog
        // before doing anything else.
        CuckooApiUtils.uploadVideoReport(typeid, reportContent.getText().toString(), vid, img1, img2, img3, img4,
                CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CuckooDialogHelp.hideWaitDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("status") == 200) {
                                ToastUtil.showShortToast(getString(R.string.upload_success));
                                Intent intent = new Intent();
                                // Result code 201 tells the caller the report was accepted.
                                setResult(201, intent);
                                finish();
                            } else {
                                ToastUtil.showShortToast(getString(R.string.upload_failed));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CuckooDialogHelp.hideWaitDialog();
                        ToastUtil.showShortToast(getString(R.string.upload_failed));
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initSet() {

    }
}

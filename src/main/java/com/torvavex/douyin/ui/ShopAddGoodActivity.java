/*
 * Lets the user add, edit or view one shop product: up to five main images, a title, a freight
 * fee, detail text, a list of spec rows and a list of detail images. initView reads the launch
 * extras; in add mode it shows empty lists with one blank spec row, otherwise it fetches the
 * product and fills the form through setView, locking it in view mode. Each picked image is shown
 * at once and uploaded through QiNiuUpLoadImgUtils, and the returned URL replaces the local path
 * in imgUrl1..imgUrl5 or otherImgUrls. sendData validates the form, then uploadInfo posts it and
 * closes the screen when the server accepts it.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.AddShopInfoImgAdapter;
import com.torvavex.douyin.adapter.GoodSpecAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.DecimalEditText;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Receives child clicks from both list adapters and tells them apart with instanceof in
 * onItemChildClick.
 */
public class ShopAddGoodActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.im_1)
    ImageView im1;
    @BindView(R.id.iv_delete_image_1)
    ImageView iv_delete_image_1;
    @BindView(R.id.im_2)
    ImageView im2;
    @BindView(R.id.iv_delete_image_2)
    ImageView iv_delete_image_2;
    @BindView(R.id.im_3)
    ImageView im3;
    @BindView(R.id.iv_delete_image_3)
    ImageView iv_delete_image_3;
    @BindView(R.id.im_4)
    ImageView im4;
    @BindView(R.id.iv_delete_image_4)
    ImageView iv_delete_image_4;
    @BindView(R.id.im_5)
    ImageView im5;
    @BindView(R.id.iv_delete_image_5)
    ImageView iv_delete_image_5;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.add_spec)
    LinearLayout add_spec;
    @BindView(R.id.catRecycler)
    RecyclerView catRecycler;
    @BindView(R.id.edit_tra_price)
    DecimalEditText editTraPrice;
    @BindView(R.id.edit_detail_text)
    EditText editDetailText;
    @BindView(R.id.redactRecycler)
    RecyclerView redactRecycler;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Slot the next picker result belongs to: 1 to 5 are the main image slots, 6 is a new detail
     * image; it is set before the picker opens and read in onActivityResult and uploadImage.
     */
    private int selectWho = 0;
    /**
     * Cap on detail images, read from the application's init data in initView; refreshAdapter and
     * onItemChildClick compare against it.
     */
    private int maxInfoImg = 0;
    /**
     * List the spec adapter displays; refreshGoodSpecAdapter rebuilds it from goodSpecs each time.
     */
    private ArrayList<GoodSpecBean> goodSpecBeans = new ArrayList<>();
    /**
     * Spec rows the user edits; this list, not goodSpecBeans, is validated and sent.
     */
    private ArrayList<GoodSpecBean> goodSpecs = new ArrayList<>();
    /**
     * Backing list of redactAdapter: the entries of otherImgs, plus an empty string last when an
     * add cell should show.
     */
    private ArrayList<String> imgLoader = new ArrayList<>();
    /*编辑的*/
    private ArrayList<String> otherImgs = new ArrayList<>();
    /**
     * Kept index-aligned with otherImgs; an entry is a local path until its upload replaces it
     * with the returned URL.
     */
    private ArrayList<String> otherImgUrls = new ArrayList<>();
    /**
     * Set once refreshAdapter has appended the empty add cell. refreshAdapter clears imgLoader but
     * appends the cell only while this is false, so callers reset it to false before refreshing.
     */
    private boolean isAddPlus = false;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One uploaded URL per main slot, with "" meaning empty; uploadInfo joins all five. traPrice
     * is filled by sendData and read by uploadInfo.
     */
    private String imgUrl1 = "", imgUrl2 = "", imgUrl3 = "", imgUrl4 = "", imgUrl5 = "",
            traPrice;
    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;
    private GoodSpecAdapter goodSpecAdapter;
    private AddShopInfoImgAdapter redactAdapter;
    private boolean isAddGood = false;
    private boolean isLook;
    private String gid;
    private GetGoodInfoBean.DataBean goodInfo;

    /**
     * isAdd picks add or edit mode, gid names the product to load in edit or view mode, and isLook
     * makes the screen read-only.
     */
    public static void start(Context context, boolean isAdd, String gid, boolean isLook) {
        Intent intent = new Intent(context, ShopAddGoodActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("isLook", isLook);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_add_good;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * The adapters are built over the shared lists before any data exists, so later list changes
     * show up once notifyDataSetChanged is called.
     */
    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        isAddGood = getIntent().getBooleanExtra("isAdd", false);
        isLook = getIntent().getBooleanExtra("isLook", false);
        maxInfoImg = CuckooApplication.getInitBean().getGoods_info_img_num();
        if (isAddGood) {
            title.setText("添加商品");
        } else {
            title.setText("编辑商品");
        }
        // View mode is checked last, so its title replaces the add or edit title.
        if (isLook) {
            title.setText("查看商品");
        }
        gid = getIntent().getStringExtra("gid");
        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        redactAdapter = new AddShopInfoImgAdapter(this, imgLoader, maxInfoImg, isLook);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(new LinearLayoutManager(this));
        redactRecycler.setAdapter(redactAdapter);
        goodSpecAdapter = new GoodSpecAdapter(this, goodSpecBeans, isLook);
        goodSpecAdapter.setOnItemChildClickListener(this);
        catRecycler.setHasFixedSize(false);
        catRecycler.setItemAnimator(new DefaultItemAnimator());
        catRecycler.setLayoutManager(new LinearLayoutManager(this));
        catRecycler.setAdapter(goodSpecAdapter);
        // In add mode there is nothing to load; otherwise the form stays empty until the request
        // returns and calls setView.
        if (isAddGood) {
            refreshAdapter();
            refreshGoodSpecAdapter();
        } else {
            requestGoodInfo(gid);
        }
    }

    /**
     * Read-only mode: taps on the main image slots are turned off, their delete buttons hidden,
     * title and freight fields made unfocusable, and the add-spec row and bottom buttons hidden.
     */
    private void setLookView() {
        im1.setClickable(false);
        im2.setClickable(false);
        im3.setClickable(false);
        im4.setClickable(false);
        im5.setClickable(false);

        iv_delete_image_1.setVisibility(View.GONE);
        iv_delete_image_2.setVisibility(View.GONE);
        iv_delete_image_3.setVisibility(View.GONE);
        iv_delete_image_4.setVisibility(View.GONE);
        iv_delete_image_5.setVisibility(View.GONE);

        editTitle.setClickable(false);
        editTitle.setFocusable(false);
        add_spec.setVisibility(View.GONE);

        editTraPrice.setClickable(false);
        editTraPrice.setFocusable(false);
        ll_bottom.setVisibility(View.GONE);

    }

    /**
     * Shows a wait dialog for the request; both the success and the error path hide it.
     */
    private void requestGoodInfo(String goodId) {
        CuckooDialogHelp.showWaitTextDialog(this, "");
        CuckooApiUtils.getGoodsInfo(CuckooModelUtils.getUserInfoModel().getToken(), goodId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils info = new CuckooApiResultUtils();
                // A null result means the response was not accepted, and the form is left as it
                // is.
                if (info.getResult(response.body()) != null) {
                    GetGoodInfoBean bean = new Gson().fromJson(response.body(), GetGoodInfoBean.class);
                    goodInfo = bean.getData();
                    setView();
                }
                CuckooDialogHelp.hideWaitDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }

    /**
     * Copies the fetched product into the form. Main images arrive comma-joined; entry i fills
     * slot i+1 and entries past the fifth are ignored. An empty entry leaves its slot empty:
     * "a,,b" fills slots 1 and 3. String.split drops trailing empty strings, so the "a,b,,," form
     * that uploadInfo sends comes back as two entries.
     */
    private void setView() {
        if (!TextUtils.isEmpty(goodInfo.getImages())) {
            String[] imgsString = goodInfo.getImages().split(",");
            for (int i = 0; i < imgsString.length; i++) {
                if (i == 0) {
                    imgUrl1 = imgsString[0];
                    if (!TextUtils.isEmpty(imgUrl1)) {
                        UiHelper.loadImg(im1, imgUrl1);
                        iv_delete_image_1.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 1) {
                    imgUrl2 = imgsString[1];
                    if (!TextUtils.isEmpty(imgUrl2)) {
                        UiHelper.loadImg(im2, imgUrl2);
                        iv_delete_image_2.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 2) {
                    imgUrl3 = imgsString[2];
                    if (!TextUtils.isEmpty(imgUrl3)) {
                        UiHelper.loadImg(im3, imgUrl3);
                        iv_delete_image_3.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 3) {
                    imgUrl4 = imgsString[3];
                    if (!TextUtils.isEmpty(imgUrl4)) {
                        UiHelper.loadImg(im4, imgUrl4);
                        iv_delete_image_4.setVisibility(View.VISIBLE);
                    }
                }
                if (i == 4) {
                    imgUrl5 = imgsString[4];
                    if (!TextUtils.isEmpty(imgUrl5)) {
                        UiHelper.loadImg(im5, imgUrl5);
                        iv_delete_image_5.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        editTitle.setText(goodInfo.getTitle());
        // Server spec rows are appended to goodSpecs; refreshGoodSpecAdapter then copies them into
        // the displayed list.
        goodSpecs.addAll(goodInfo.getAttr());
        if (!TextUtils.isEmpty(goodInfo.getDetail())) {
            editDetailText.setText(goodInfo.getDetail());
        }
        refreshGoodSpecAdapter();
        // The free_shipping value is shown as the freight fee that sendData later reads back.
        editTraPrice.setDecimalValue(String.valueOf(goodInfo.getFree_shipping()));
        
        // Each detail image URL goes into both lists at the same index, so they start aligned and
        // already hold final URLs.
        if (!TextUtils.isEmpty(goodInfo.getInfo_images())) {
            String[] infoImgsString = goodInfo.getInfo_images().split(",");
            for (String infoImgsStrings : infoImgsString) {
                otherImgs.add(infoImgsStrings);
                otherImgUrls.add(infoImgsStrings);
            }
        }
        refreshAdapter();
        // Read-only locking runs after filling, so the filled fields are what the user sees.
        if (isLook){
            setLookView();
        }
        
    }

    /*刷新图片*/
    private void refreshAdapter() {
        // Rebuilds the detail list. The add cell is appended only below the cap, only when not
        // already added, and never in view mode. With maxInfoImg 3 and two images, imgLoader
        // becomes [a, b, ""].
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if (!isAddPlus && otherImgs.size() < maxInfoImg) {
            //判断是不是查看
            if (!isLook){
                isAddPlus = true;
                imgLoader.add("");
            }
        }
        // Width fills the parent and height wraps the content, so the list grows with its items.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        redactRecycler.setLayoutParams(linearParams);
        redactAdapter.notifyDataSetChanged();
    }

    /*刷新规格*/
    private void refreshGoodSpecAdapter() {
        // In add mode an empty spec list gets one blank row, so the form always offers a row to
        // fill; in edit mode an empty list stays empty.
        goodSpecBeans.clear();
        if (isAddGood && goodSpecs.size() == 0) {
            GoodSpecBean bean = new GoodSpecBean("", 0, "");
            goodSpecs.add(bean);
        }
        goodSpecBeans.addAll(goodSpecs);
        //动态设置高度 = 项数*单项高度(dp)
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(170 * (goodSpecBeans.size())));
        catRecycler.setLayoutParams(linearParams);
        goodSpecAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_top_back, R.id.im_1, R.id.iv_delete_image_1, R.id.im_2, R.id.iv_delete_image_2, R.id.im_3,
            R.id.iv_delete_image_3, R.id.im_4, R.id.iv_delete_image_4, R.id.im_5, R.id.iv_delete_image_5, R.id.add_spec
            , R.id.btn_ok, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Main image taps hide the keyboard and record the slot in selectWho before opening the
        // picker, so onActivityResult knows which view and URL to fill.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                KeyboardUtils.hideSoftInput(this);
                sendData();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.im_1:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 1;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_1:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(1);
                break;
            case R.id.im_2:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 2;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_2:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(2);
                break;
            case R.id.im_3:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 3;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_3:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(3);
                break;
            case R.id.im_4:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 4;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_4:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(4);
                break;
            case R.id.im_5:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                selectWho = 5;
                doSelectImage(1, true);
                break;
            case R.id.iv_delete_image_5:
                KeyboardUtils.hideSoftInput(ShopAddGoodActivity.this);
                deleteImage(5);
                break;
            // A blank row is added to goodSpecs, and the refresh copies it into the displayed list
            // and grows the list height.
            case R.id.add_spec:
                GoodSpecBean bean = new GoodSpecBean("", 0, "");
                goodSpecs.add(bean);
                refreshGoodSpecAdapter();
                break;
            default:
                break;
        }
    }

    /**
     * Finds the slot's image and delete views by their resource names "im_"+i and
     * "iv_delete_image_"+i, hides the delete button and shows the default picture. Clearing the
     * URL makes sendData and uploadInfo treat the slot as empty.
     */
    private void deleteImage(int i) {
        String imgId = "im_" + i;
        ImageView img1 = (ImageView) findViewById(getResources().getIdentifier(imgId, "id", "com.jtb.zhibo"));
        String imgId2 = "iv_delete_image_" + i;
        ImageView img11 = (ImageView) findViewById(getResources().getIdentifier(imgId2, "id", "com.jtb.zhibo"));
        img11.setVisibility(View.GONE);
        img1.setImageResource(0);
        img1.setBackgroundResource(R.mipmap.default_image_t);
        switch (i) {
            case 1:
                imgUrl1 = "";
                break;
            case 2:
                imgUrl2 = "";
                break;
            case 3:
                imgUrl3 = "";
                break;
            case 4:
                imgUrl4 = "";
                break;
            case 5:
                imgUrl5 = "";
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: at least one main image, a title, a freight fee that is present and not
     * negative, then each spec row's name, a price above zero and a stock that is present and not
     * negative. The first failed check shows a toast and returns; uploadInfo runs only when all
     * pass.
     */
    private void sendData() {
        if (TextUtils.isEmpty(imgUrl1) && TextUtils.isEmpty(imgUrl2) && TextUtils.isEmpty(imgUrl3) && TextUtils.isEmpty(imgUrl4)
                && TextUtils.isEmpty(imgUrl5)) {
            ToastUtil.showShortToast("主图不可为空");
            return;
        }
        if (TextUtils.isEmpty(editTitle.getText().toString())) {
            ToastUtil.showShortToast("商品名称不可为空");
            return;
        }
        // The "¥" sign the price field may show is removed before parsing, and the result is kept
        // in traPrice for uploadInfo.
        traPrice = editTraPrice.getText().toString().replace("¥", "");
        if (TextUtils.isEmpty(traPrice)) {
            ToastUtil.showShortToast("快递费不可为空");
            return;
        }
        if (Double.parseDouble(traPrice) < 0) {
            ToastUtil.showShortToast("快递费不可为负");
            return;
        }
        for (GoodSpecBean bean : goodSpecs) {
            if (TextUtils.isEmpty(bean.getName())) {
                ToastUtil.showShortToast("规格名称不可为空");
                return;
            } else {
                if (TextUtils.isEmpty(String.valueOf(bean.getPrice()))) {
                    ToastUtil.showShortToast("价格不可为空");
                    return;
                } else {
                    if (bean.getPrice() <= 0) {
                        ToastUtil.showShortToast("价格不合法");
                        return;
                    }
                    if (TextUtils.isEmpty(bean.getStock())) {
                        ToastUtil.showShortToast("库存不可为空");
                        return;
                    } else {
                        if (Integer.parseInt(bean.getStock()) < 0) {
                            ToastUtil.showShortToast("库存不可为负");
                            return;
                        }
                    }
                }
            }
        }
        uploadInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList.clear();
                    // 图片选择结果回调
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    // A main slot shows the cropped image via Glide and its delete button at once,
                    // then starts the upload that sets the slot's URL.
                    if (selectWho < 6) {
                        String imgId = "im_" + selectWho;
                        ImageView img1 = (ImageView) findViewById(getResources().getIdentifier(imgId, "id", "com.jtb.zhibo"));
                        String imgIdDel = "iv_delete_image_" + selectWho;
                        ImageView imgdel = (ImageView) findViewById(getResources().getIdentifier(imgIdDel, "id", "com.jtb.zhibo"));
                        imgdel.setVisibility(View.VISIBLE);
                        Glide.with(this).load(selectList.get(0).getCutPath()).into(img1);
                        uploadImage(selectList.get(0), selectWho);
                    } else {
                        // A new detail image puts its local path at the same index in both lists.
                        // isAddPlus is reset so refreshAdapter appends the add cell again if there
                        // is still room.
                        if (selectWho == 6) {
                            isAddPlus = false;
                            LocalMedia media = selectList.get(0);
                            otherImgs.add(media.getPath());
                            // Holds the detail image's place in otherImgUrls until its upload ends.
                            otherImgUrls.add(media.getPath());
                            refreshAdapter();
                            uploadImage(media, selectWho);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 上传图片
     */
    private void uploadImage(LocalMedia selectList, final int selectWho) {
        List<File> files = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(ShopAddGoodActivity.this, "正在提交资料...");
        if (selectList != null && new File(selectList.getPath()).exists()) {
            files.add(new File(selectList.getPath()));
        }
        qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> successUrl) {
                CuckooDialogHelp.hideWaitDialog();
                switch (selectWho) {
                    case 1:
                        imgUrl1 = successUrl.get(0);
                        break;
                    case 2:
                        imgUrl2 = successUrl.get(0);
                        break;
                    case 3:
                        imgUrl3 = successUrl.get(0);
                        break;
                    case 4:
                        imgUrl4 = successUrl.get(0);
                        break;
                    case 5:
                        imgUrl5 = successUrl.get(0);
                        break;
                    case 6:
                        // Finds the detail entry still holding this local path and swaps in the
                        // URL. If the image was deleted during the upload, the path is gone and
                        // nothing is stored. With two picks of the same path, indexOf finds the
                        // first one still unreplaced.
                        if (otherImgUrls.contains(selectList.getPath())) otherImgUrls.set(otherImgUrls.indexOf(selectList.getPath()), successUrl.get(0));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 上传商品信息
     */
    private void uploadInfo() {
        // Always five comma-joined fields, with empty slots kept so positions survive: only slot 2
        // filled gives ",u,,,".
        String goodImgs = imgUrl1 + "," + imgUrl2 + "," + imgUrl3 + "," + imgUrl4 + "," + imgUrl5;
        String goodInfos = "";

        // Detail URLs are joined with commas and no trailing comma; an empty list sends "".
        if (otherImgUrls.size() > 0) {
            for (int i = 0; i < otherImgUrls.size(); i++) {
                if (i == 0) {
                    goodInfos = otherImgUrls.get(i);
                } else {
                    goodInfos += "," + otherImgUrls.get(i);
                }
            }
        }
        // The spec rows are sent as a JSON array serialized by Gson.
        String spec = new Gson().toJson(goodSpecs);
        // Add mode calls goodsAdd and edit mode calls editDoods with gid; either way the screen
        // closes only when getSimpleCheckResult accepts the response and otherwise stays open for
        // another try.
        if (isAddGood) {
            CuckooApiUtils.goodsAdd(CuckooModelUtils.getUserInfoModel().getToken(), editTitle.getText().toString(), goodImgs, goodInfos, traPrice, spec,
                    editDetailText.getText().toString(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CuckooApiResultUtils info = new CuckooApiResultUtils();
                            if (info.getSimpleCheckResult(response.body())) {
                                finish();
                            }
                        }
                    });
        } else {
            CuckooApiUtils.editDoods(CuckooModelUtils.getUserInfoModel().getToken(), gid, editTitle.getText().toString(), goodImgs, goodInfos, traPrice, spec,
                    editDetailText.getText().toString(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CuckooApiResultUtils info = new CuckooApiResultUtils();
                            if (info.getSimpleCheckResult(response.body())) {
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>" + position);
        if (adapter instanceof AddShopInfoImgAdapter) {
            if (imgLoader.size() >= maxInfoImg && !TextUtils.isEmpty(imgLoader.get(maxInfoImg - 1))) {
                switch (view.getId()) {
                    case R.id.iv_delete_image:
                        doDelNowImg(position);
                        break;
                }
            } else {
                if (!TextUtils.isEmpty(imgLoader.get(position))) {
                    switch (view.getId()) {
                        case R.id.redact_img:

                            break;
                        case R.id.iv_delete_image:
                            doDelNowImg(position);
                            break;
                    }
                } else {
                    switch (view.getId()) {
                        case R.id.redact_img:
                            selectWho = 6;
                            doSelectImage(1, false);
                            break;
                    }
                }
            }
        }
        // Closing a spec row removes it from goodSpecs by position, and the refresh shrinks the
        // list height to match.
        if (adapter instanceof GoodSpecAdapter) {
            switch (view.getId()) {
                case R.id.close:
                    goodSpecs.remove(position);
                    refreshGoodSpecAdapter();
                    break;
            }
        }
    }

    /**
     * Removes the same index from both lists so they stay aligned; position matches otherImgs
     * because the add cell is always last. Resetting isAddPlus lets the refresh show the add cell
     * again.
     */
    private void doDelNowImg(int position) {
        otherImgs.remove(position);
        otherImgUrls.remove(position);
        isAddPlus = false;
        refreshAdapter();
    }
}

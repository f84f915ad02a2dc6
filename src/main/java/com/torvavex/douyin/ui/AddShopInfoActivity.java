/*
 * Runs the screen where a merchant fills in or views a shop-opening application: the "status"
 * extra decides whether the form starts editable (new or rejected) or read-only (submitted or
 * approved), and read-only mode loads the saved application from the server into the views. In
 * edit mode the user picks an industry, a region, an avatar, both ID card photos and up to five
 * shop photos. Submitting validates the fields in a fixed order, uploads the local files to Qiniu,
 * and posts the application with the returned URLs. The field selectWho records which image slot
 * the next picker result belongs to, and otherImgs feeds the grid list imgLoader.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.RedactAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.GetShopInfoBean;
import com.torvavex.douyin.bean.ShopTypeBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.inter.MenuDialogClick;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.KeyboardUtils;
import com.torvavex.douyin.utils.QiNiuUpLoadImgUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UiHelper;
import com.torvavex.douyin.widget.CityPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 店铺资料
 */
public class AddShopInfoActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.im_avater)
    ImageView imAvater;
    @BindView(R.id.iv_card_img_positive)
    ImageView ivCardImgPositive;
    @BindView(R.id.iv_card_img_obverse)
    ImageView ivCardImgObverse;
    @BindView(R.id.edit_id_card_name)
    EditText editIdCardName;
    @BindView(R.id.edit_id_card_num)
    EditText editIdCardNum;
    @BindView(R.id.edit_shop)
    EditText editShop;
    @BindView(R.id.redact_recycler)
    RecyclerView redactRecycler;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_card_img_positive)
    TextView tvCardImgPositive;
    @BindView(R.id.tv_card_img_obverse)
    TextView tvCardImgObverse;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.go_right_cat)
    View go_right_cat;
    @BindView(R.id.go_right_address)
    View go_right_address;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Image slot for the next picker result: 1 avatar, 2 ID card front, 3 ID card back, 4 shop
     * photos; onActivityResult branches on it.
     */
    private int selectWho=0;
    private LocalMedia avaterImgItem;
    private LocalMedia positiveImgItem;
    private LocalMedia obverseImgItem;

    private QiNiuUpLoadImgUtils qiNiuUpLoadImgUtils;

    /**
     * Backing list of the photo grid: the contents of otherImgs plus, in edit mode with room left,
     * one trailing "" that the adapter shows as the add cell.
     */
    private ArrayList<String> imgLoader=new ArrayList<>();
    /**
     * Shop photos in display order, mixing server URLs (starting with "http") and local file
     * paths; it is the list that deletes and uploads act on.
     */
    private ArrayList<String> otherImgs=new ArrayList<>();
    /**
     * Set while imgLoader holds the "" add cell; callers clear it before refreshAdapter so the
     * cell is re-added.
     */
    private boolean isAddPlus=false;
    private boolean canEdit;
    private String title;
    private String address;
    private RedactAdapter redactAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    private CityPickerView mCityPickerView;
    private List<ShopTypeBean.DataBean> shopTypes=new ArrayList<>();
    private String[] typeItems;
    /**
     * Review state from the intent or the server: -1 none given, 0 submitted, 1 approved, 2
     * rejected.
     */
    private int status = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_open_info;
    }


    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);


        status = getIntent().getIntExtra("status", -1);
        if (status == 0) {
            tv_notice.setText("资料提交成功，请耐心等待审核！");
        } else if (status == 1) {
            tv_notice.setText("您提交的资料已审核通过，恭喜开店成功！");
        } else if (status == 2) {
            tv_notice.setText("资料审核未通过，请重新填写后再提交！");
        }

        // Only a fresh form (-1) or a rejected one (2) may be edited; setView works this out again
        // from the server status once data arrives.
        if (status == -1 || status == 2) {
            canEdit = true;
        } else {
            canEdit = false;
        }

        qiNiuUpLoadImgUtils = new QiNiuUpLoadImgUtils();
        mCityPickerView = new CityPickerView(this);
        redactAdapter=new RedactAdapter(this,imgLoader, 5);
        redactAdapter.setOnItemChildClickListener(this);
        redactRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        redactRecycler.setAdapter(redactAdapter);

        // An editable form starts empty through setView(null); a read-only one waits for
        // requestShopInfo to fill it.
        if(canEdit){
            setView(null);
            tvTitle.setText("填写资料");
        } else {
            requestShopInfo();
            tvTitle.setText("开店资料");
        }


        // The industry list is fetched in both modes, and doSelectType can show only what has
        // arrived by the time it is clicked.
        requestType();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * 获取资料信息，只有在不可编辑的时候才请求这个接口
     */
    private void  requestShopInfo(){
        // The wait dialog is hidden on both success and error, so it cannot stay open after a
        // failed request.
        CuckooDialogHelp.showWaitTextDialog(this,"");
        CuckooApiUtils.getShopInfo(CuckooModelUtils.getUserInfoModel().getToken()
                , new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into GetShopInfoBean only when CuckooApiResultUtils
                        // returns a non-null result for it; otherwise the form stays as it is.
                        if(new CuckooApiResultUtils<GetShopInfoBean.DataBean>().getResult(response.body())!=null) {
                            GetShopInfoBean getShopInfoBean = new Gson().fromJson(response.body(), GetShopInfoBean.class);
                            GetShopInfoBean.DataBean data = getShopInfoBean.getData();
                            setView(data);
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
     * Fills the form from server data, or from null for a new empty form. It then sets edit mode
     * from the status and locks or unlocks the inputs to match.
     */
    private void setView(GetShopInfoBean.DataBean data) {
        if(data!=null) {
            status=data.getStatus();
            tvType.setText(data.getCat_name());
            // Region names come from SaveAppData lookups by the stored province, city and county
            // ids, joined with spaces.
            tvCity.setText(SaveAppData.getInstance().getProvinceName(data.getProvince()) +
                    " " + SaveAppData.getInstance().getCityName(data.getCity()) + " " + SaveAppData.getInstance().getDistrictName(data.getCounty()));
            editAddress.setText(data.getAddress_info());
            GlideUtils.loadHeadImgToView(data.getLogo(), imAvater);
            editIdCardName.setText(data.getName());
            editIdCardNum.setText(data.getId_card_number());
            GlideUtils.loadNetImgToView(data.getId_card1(), ivCardImgPositive);
            // Clearing the background and hiding the hint text mark the ID card slot as filled,
            // the same steps onActivityResult takes after picking.
            ivCardImgPositive.setBackgroundResource(0);
            tvCardImgPositive.setVisibility(View.GONE);
            GlideUtils.loadNetImgToView(data.getId_card2(), ivCardImgObverse);
            ivCardImgObverse.setBackgroundResource(0);
            tvCardImgObverse.setVisibility(View.GONE);
            editShop.setText(data.getTitle());
            if(!TextUtils.isEmpty(data.getBanner())){
                // Banner URLs are stored as one comma-joined string, the same form uploadAuthInfo
                // sends.
                String[] banners = data.getBanner().split(",");
                for(String banner:banners){
                    otherImgs.add(banner);
                }
            }
        } else {
            status=-1;
        }
        if (status == -1 || status == 2) {
            canEdit = true;
        } else {
            canEdit = false;
        }
        redactAdapter.setCanEdit(canEdit);
        refreshAdapter();


        if (canEdit) {
            // Clickable and focusable are turned on or off together so that read-only fields take
            // neither taps nor keyboard input.
            editAddress.setClickable(true);
            editAddress.setFocusable(true);
            editIdCardName.setClickable(true);
            editIdCardName.setFocusable(true);
            editIdCardNum.setClickable(true);
            editIdCardNum.setFocusable(true);
            editShop.setClickable(true);
            editShop.setFocusable(true);
            btnOk.setVisibility(View.VISIBLE);
            go_right_cat.setVisibility(View.VISIBLE);
            go_right_address.setVisibility(View.VISIBLE);
        } else {
            editAddress.setClickable(false);
            editAddress.setFocusable(false);
            editIdCardName.setClickable(false);
            editIdCardName.setFocusable(false);
            editIdCardNum.setClickable(false);
            editIdCardNum.setFocusable(false);
            editShop.setClickable(false);
            editShop.setFocusable(false);
            btnOk.setVisibility(View.GONE);
            go_right_cat.setVisibility(View.GONE);
            go_right_address.setVisibility(View.GONE);

        }
    }

    /**
     * 刷新店铺图片adapter
     */
    private  void refreshAdapter(){
        // Rebuilds imgLoader from otherImgs. For example, with 3 photos in edit mode it becomes
        // [p0, p1, p2, ""]; with 5 photos, or in read-only mode, no add cell is added.
        imgLoader.clear();
        imgLoader.addAll(otherImgs);
        if(!isAddPlus&&otherImgs.size()<5&&canEdit){
            isAddPlus=true;
            imgLoader.add("");
        }
        redactAdapter.notifyDataSetChanged();
    }

    //获取全部行业
    private void requestType(){
        CuckooApiUtils.shopCatList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(new CuckooApiResultUtils<ShopTypeBean>().getResult(response.body())!=null) {
                    ShopTypeBean bean = new Gson().fromJson(response.body(), ShopTypeBean.class);
                    shopTypes=bean.getData();
                }
            }
        });
        }

    //选择行业类型
    private void doSelectType() {
        // Titles are built in the order of shopTypes, so a menu position indexes both typeItems
        // and shopTypes.
        List<String> strs=new ArrayList<>();
        for(ShopTypeBean.DataBean dataBean:shopTypes){
            strs.add(dataBean.getTitle());
        }

        typeItems = new String[strs.size()];
        typeItems = strs.toArray(typeItems);
        UiHelper.showBottomMenuListDialog(AddShopInfoActivity.this, typeItems, false, 0, new MenuDialogClick() {
            @Override
            public void OnMenuItemClick(DialogInterface dialog, int position) {
                tvType.setText(typeItems[position]);
                selectShopType=shopTypes.get(position).getSc_id();

            }
        }).build().show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d("=====>"+position);
        // imgLoader holds at most five entries. This branch covers the case where fewer than five
        // show or the fifth is the add cell; the || stops get(4) from running on a shorter list.
        if(imgLoader.size()<5||TextUtils.isEmpty(imgLoader.get(4))){
            if(!TextUtils.isEmpty(imgLoader.get(position))){
                if(view.getId() == R.id.redact_img){

                }else  if(view.getId() == R.id.redact_del && canEdit){
                    doDelNowImg(position);
                }
            }else{
                // Tapping the add cell asks for only the free slots, e.g. 3 photos give 5 - 3 = 2.
                if(view.getId()==R.id.redact_img&&canEdit) {
                    selectWho=4;
                    doSelectImage(5-otherImgs.size(),false);
                }
            }
        }else{
            // With five real photos in the grid there is no add cell, so only delete is handled.
            if(view.getId()==R.id.redact_del&&canEdit){
                doDelNowImg(position);
            }
        }
    }

    private  void doDelNowImg(int position){
        // The position in imgLoader matches the index in otherImgs because the "" add cell is
        // always last.
        otherImgs.remove(position);
        isAddPlus=false;
        refreshAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 188 are treated as picker results; what happens to each
        // one depends on selectWho.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if(selectWho==1){
                // The avatar is shown from the crop path, while the ID card photos below use the
                // original path.
                Glide.with(this).load(selectList.get(0).getCutPath()).into(imAvater);
                imAvater.setBackgroundResource(0);
                avaterImgItem=selectList.get(0);

            }else if(selectWho==2){
                Glide.with(this).load(selectList.get(0).getPath()).into(ivCardImgPositive);
                ivCardImgPositive.setBackgroundResource(0);
                positiveImgItem=selectList.get(0);
                tvCardImgPositive.setVisibility(View.GONE);
            }else if(selectWho==3){
                Glide.with(this).load(selectList.get(0).getPath()).into(ivCardImgObverse);
                ivCardImgObverse.setBackgroundResource(0);
                obverseImgItem=selectList.get(0);
                tvCardImgObverse.setVisibility(View.GONE);
            }else if(selectWho==4){
                // New shop photos are added after the existing ones, and isAddPlus is cleared so
                // refreshAdapter adds the add cell again if there is still room.
                for(LocalMedia media:selectList){
                    otherImgs.add(media.getPath());
                }
                isAddPlus=false;
                refreshAdapter();

            }
        }
    }
    @OnClick({R.id.iv_top_back,R.id.ll_city,R.id.ll_type,
            R.id.im_avater,R.id.iv_card_img_positive,R.id.btn_ok,
            R.id.tv_card_img_positive,R.id.iv_card_img_obverse,R.id.tv_card_img_obverse})
    public void onViewClicked(View view) {
        // Every action except back first hides the keyboard and does nothing unless canEdit is
        // set.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_type:
                KeyboardUtils.hideSoftInput(this);
                if(canEdit){
                    doSelectType();
                }
                break;
            case R.id.ll_city:
                KeyboardUtils.hideSoftInput(this);
                if(canEdit){
                    selectAddress();
                }
                break;
            case R.id.im_avater:
                KeyboardUtils.hideSoftInput(this);
                if(canEdit) {
                    selectWho=1;
                    doSelectImage(1,true);
                }
                break;
            case R.id.iv_card_img_positive:
            case R.id.tv_card_img_positive:
                KeyboardUtils.hideSoftInput(this);
                if(canEdit) {
                    selectWho=2;
                    doSelectImage(1,false);
                }

                break;
            case R.id.iv_card_img_obverse:
            case R.id.tv_card_img_obverse:
                KeyboardUtils.hideSoftInput(this);
                if(canEdit) {
                    selectWho=3;
                    doSelectImage(1,false);
                }
                break;
            case R.id.btn_ok:
                KeyboardUtils.hideSoftInput(this);
                if(canEdit) {
                    sendData();
                }
                break;
            default:

        }
    }


    /**
     * 提交开店资料
     */
    private void sendData() {
        // The checks run in on-screen order and stop at the first missing value with a toast. The
        // images must also exist as local files, so images that are only remote URLs fail here.
        if(TextUtils.isEmpty(selectShopType)){
            ToastUtil.showShortToast("请选择行业");
            return;
        }
        if(TextUtils.isEmpty(selectProvince)){
            ToastUtil.showShortToast("请选择店铺地址");
            return;
        }
        address=editAddress.getText().toString();
        if(TextUtils.isEmpty(address)){
            ToastUtil.showShortToast("请填写详细地址");
            return;
        }
        if(avaterImgItem==null||!new File(avaterImgItem.getPath()).exists()){
            ToastUtil.showShortToast("头像不可为空");
            return;
        }
        if(TextUtils.isEmpty(editIdCardName.getText().toString())){
            ToastUtil.showShortToast(getString(R.string.name_can_not_empty));
            return;
        }
        if(TextUtils.isEmpty(editIdCardNum.getText().toString())){
            ToastUtil.showShortToast(getString(R.string.car_num_can_not_empty));
            return;
        }
        if(positiveImgItem==null||!new File(positiveImgItem.getPath()).exists()){
            ToastUtil.showShortToast("身份证正面不可为空");
            return;
        }
        if(obverseImgItem==null||!new File(obverseImgItem.getPath()).exists()){
            ToastUtil.showShortToast("身份证背面不可为空");
            return;
        }
        title=editShop.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtil.showShortToast("请填写店铺名称");
            return;
        }

        // The address and shop name are stored in fields here because uploadAuthInfo reads them
        // after the asynchronous upload.
        uploadImage();
    }
    /**
     * 图片上传到七牛云
     */
    private void uploadImage() {
        List<File> files = new ArrayList<>();
        CuckooDialogHelp.showWaitTextDialog(this,"正在提交资料...");
        // The avatar uses its crop path if there is one, or else the original path.
        File file = new File(TextUtils.isEmpty(avaterImgItem.getCutPath()) ? avaterImgItem.getPath() : avaterImgItem.getCutPath());
        File file1= new File(positiveImgItem.getPath());
        File file2=new File(obverseImgItem.getPath());
        // The upload order matters: avatar, ID front and ID back always take the first three
        // places, and local shop photos follow in list order.
        files.add(file);
        files.add(file1);
        files.add(file2);
        // The copy fixes the list that built files, so the URL mapping in the callback stays
        // aligned even if otherImgs changes during the upload.
        final List<String> shopImgs = new ArrayList<>(otherImgs);
        for(String item:shopImgs){
            if(!item.startsWith("http")){
                files.add(new File(item));
            }
        }

         qiNiuUpLoadImgUtils.uploadFile("photo/", files, new QiNiuUpLoadImgUtils.CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> url) {
                //七牛上传结果
                CuckooDialogHelp.hideWaitDialog();

                List<String> imgs = new ArrayList<>(url.subList(0, Math.min(3, url.size())));
                int next = imgs.size();
                for(String item:shopImgs){
                    if(item.startsWith("http")){
                        imgs.add(item);
                    }else if(next<url.size()){
                        imgs.add(url.get(next++));
                    }
                }

                //上传开店数据
                uploadAuthInfo(imgs);

            }
        });
    }

    /**
     * 上传开店资料，前三张为头像和身份证正反面，其余为店铺图片
     */
    private void uploadAuthInfo(List<String> imgs){
        // The server call needs at least the avatar and both ID images at indexes 0 to 2.
        if(imgs.size()<3){
            ToastUtil.showShortToast("上传数据错误");
            return;
        }
        // Images after the third are joined with commas, e.g. five images give "u3,u4" and exactly
        // three give "".
        String banners="";
        if(imgs.size()>3){
            for(int i=3;i<imgs.size();i++){
                if(i==3){
                     banners=imgs.get(i);
                }else{
                    banners=banners+","+imgs.get(i);
                }
            }

        }
        CuckooApiUtils.shopApply(CuckooModelUtils.getUserInfoModel().getToken()
                , title, selectShopType
                ,2,selectProvince,selectCity,selectDistrict,address, editIdCardName.getText().toString()
                , editIdCardNum.getText().toString(),imgs.get(0),imgs.get(1),imgs.get(2),banners
                , new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The screen closes only when the result util returns non-null; otherwise
                        // the user stays on the filled form.
                        if(new CuckooApiResultUtils<String>().getResult(response.body())!=null){
                                 finish();
                        }
                    }
                });
    }

    /**
     * Set by the industry menu and the region picker, and sent as strings to shopApply. sendData
     * checks only the industry and the province.
     */
    private String selectShopType;
    private String selectProvince;
    private String selectCity;
    private String selectDistrict;
    /**
     * 选择地址
     */
    private void selectAddress() {
        mCityPickerView.showCityPicker(true, new CityPickerView.CityPickCallBack() {
            @Override
            public void onSelect(CityDataBean.DataBean.ProvinceListBean province, CityDataBean.DataBean.CityListBean city, CityDataBean.DataBean.CountyListBean county) {
                // Builds the label "Province City County" from the parts that are present. A null
                // level leaves its earlier id field in place instead of clearing it.
                StringBuilder cityInfo=new StringBuilder();
                cityInfo.append("");
                if(province!=null){
                    cityInfo.append(province.getName()+" ");
                    selectProvince=String.valueOf(province.getId());
                }
                if(city!=null){
                    cityInfo.append(city.getName()+" ");
                    selectCity=String.valueOf(city.getId());
                }
                if(county!=null){
                    cityInfo.append(county.getName());
                    selectDistrict=String.valueOf(county.getId());
                }
                tvCity.setText(cityInfo.toString());

            }
        });
    }
    /**
     * Opens this screen with the review status that initView reads; pass -1 or 2 for an editable
     * form.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, AddShopInfoActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

}

/*
 * Binds a list of image-path strings to cells that show either a loaded picture with a delete
 * button or, for an empty string, a placeholder "add" image. Both views report clicks back through
 * the base adapter's child-click mechanism. The constructor keeps the same list it hands to the
 * base adapter, so the slot check in convert sees the current data. Each shown image is stretched
 * to the screen width with a height that follows its aspect ratio, and the view-only flag hides
 * every delete button.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddShopInfoImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * Number of image slots; convert reads slot maxCount-1, so this must be at least 1.
     */
    private int maxCount = 1;
    private List<String> data = new ArrayList<>();
    private boolean isLook;

    public AddShopInfoImgAdapter(Context context, List<String> data,int maxCount, boolean isLook) {
        super(R.layout.adapter_redact_shop_info_img, data);
        this.context = context;
        this.data = data;
        this.maxCount = maxCount;
        this.isLook = isLook;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        ImageView iMg = helper.getView(R.id.redact_img);
        iMg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iMg.setAdjustViewBounds(true);
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams params = iMg.getLayoutParams();
        params.width = screenWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // When the list has reached maxCount and its last slot (index maxCount-1) is filled, every
        // cell is bound as an image cell, even one whose item is empty. For example, maxCount 3
        // with paths at indexes 0 to 2 shows three images and no add placeholder. Otherwise each
        // cell decides by its own item in the else branch.
        if (data.size() >= maxCount && !TextUtils.isEmpty(data.get(maxCount-1))) {
            iMg.setLayoutParams(params);
            iMg.setMaxWidth(screenWidth);
            // A height cap of ten screen widths is high enough for tall images to keep their ratio
            // under adjustViewBounds.
            iMg.setMaxHeight(screenWidth*10);
            UiHelper.loadGoodImg(iMg, item);
            helper.getView(R.id.iv_delete_image).setVisibility(View.VISIBLE);
        }else {
            if (!TextUtils.isEmpty(item)) {
                iMg.setLayoutParams(params);
                iMg.setMaxWidth(screenWidth);
                iMg.setMaxHeight(screenWidth*10);
                UiHelper.loadGoodImg(iMg, item);
                helper.getView(R.id.iv_delete_image).setVisibility(View.VISIBLE);
            }else {
                // An empty item shows the add icon, and the delete button is hidden because there
                // is no picture to remove.
                helper.setImageResource(R.id.redact_img, R.mipmap.add_good_info);
                helper.getView(R.id.iv_delete_image).setVisibility(View.GONE);
            }
        }

        // 查看模式下不显示删除按钮
        if (isLook) {
            helper.getView(R.id.iv_delete_image).setVisibility(View.GONE);
        }
        // Both clicks are registered in every mode, including view-only, so the click listener has
        // to tell the two views apart by id.
        helper.addOnClickListener(R.id.redact_img);
        helper.addOnClickListener(R.id.iv_delete_image);


    }

    /**
     * Builds params 60% as wide as the display, with the height scaled to keep width:height. For
     * example, a 1000 px display with width 400 and height 300 gives parentW 600 and parentH 300 /
     * (400 / 600) = 450.
     */
    private LinearLayout.LayoutParams setImage(int width, int height) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int parentW = (int) (wm.getDefaultDisplay().getWidth() * 0.6);
        int parentH = (int) (height * 1.0 / (float) (width * 1.0 / (parentW * 1.0)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parentW,
                parentH);
        return params;
    }
}

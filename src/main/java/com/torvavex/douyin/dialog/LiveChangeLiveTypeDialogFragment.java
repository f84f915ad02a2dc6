/*
 * Centered dialog that lets the user pick one of two live types, 0 or 1, each shown by its own
 * check icon, and reports the choice through a callback. The starting type comes from the
 * constructor, and initView removes the title bar and shows that type's icon. Taps on the two rows
 * change liveType and refresh the icons. Only the confirm button passes liveType to the listener
 * before dismissing; cancel just dismisses.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.tencent.qcloud.xiaoshipin.videoeditor.bubble.utils.ScreenUtils;

public class LiveChangeLiveTypeDialogFragment extends CuckooBaseDialogFragment {

    private Context mContext;
    private OnChangeLiveTypeListener liveTypeListener;
    private int liveType;

    public LiveChangeLiveTypeDialogFragment(Context mContext,int liveType,OnChangeLiveTypeListener listener){
        this.mContext = mContext;
        this.liveType = liveType;
        this.liveTypeListener = listener;
    }
    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setLiveType();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_live_type;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width, cut to an int: a 1080 px wide screen gives 864
        // px.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    ImageView ivSelectLive,ivSelectPpt;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_replace_phone_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_replace_phone_ok_btn:
                // Reports whatever liveType holds at this moment, which is the constructor value
                // unless a row was tapped since.
                liveTypeListener.onChangeLiveType(liveType);
                dismiss();
                break;
            case R.id.rl_live:
                liveType = 0;
                setLiveType();
                break;
            case R.id.rl_ppt:
                liveType = 1;
                setLiveType();
                break;
        }
    }

    /**
     * Only 0 and 1 change the icons; any other liveType leaves both visibilities as they were.
     */
    private void setLiveType(){
        if (liveType == 0){
            ivSelectLive.setVisibility(View.VISIBLE);
            ivSelectPpt.setVisibility(View.GONE);
        } else if (liveType == 1){
            ivSelectLive.setVisibility(View.GONE);
            ivSelectPpt.setVisibility(View.VISIBLE);
        }
    }

    public interface OnChangeLiveTypeListener{
        void onChangeLiveType(int liveType);
    }
}

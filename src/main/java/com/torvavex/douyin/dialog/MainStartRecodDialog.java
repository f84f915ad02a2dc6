/*
 * Bottom-sheet style dialog offering live and video options and a close button. The two options
 * pass the tapped view to the listener given at construction and then hide the dialog; close only
 * hides it.
 */
package com.torvavex.douyin.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.widget.BaseDialog;

/**
 * @描述 启动开播弹框
 */
public class MainStartRecodDialog extends BaseDialog {

    /**
     * Receives both option taps with the tapped view, so the caller tells live from video by view
     * id.
     */
    View.OnClickListener click;

    public MainStartRecodDialog(Context context,View.OnClickListener click) {
        super(context);
        this.click=click;

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_live:
                click.onClick(view);
                hide();
                break;
            case R.id.click_video:
                click.onClick(view);
                hide();
                break;
            case R.id.click_close:
                hide();
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        setTrans();
        setBottomPop();
    }

    @Override
    public BaseDialog show() {
        super.show();
        // 160 dp is converted to pixels for the current screen density, e.g. 480 px at density
        // 3.0, after the base show has run.
        simple(ConvertUtils.dp2px(160));
        return this;
    }

    @Override
    public int setRes() {
        return R.layout.start_record_dialog;
    }
}

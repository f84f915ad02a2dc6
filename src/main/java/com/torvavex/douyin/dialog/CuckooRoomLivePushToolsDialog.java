/*
 * A bottom panel of live-stream controls: switch camera, flash toggle and sound toggle. The panel
 * keeps the on/off state for flash and sound itself. Each tap flips the stored state and passes
 * the new value to an optional OnLiveRoomToolsClick. Only the sound toggle also updates its icon.
 */
package com.torvavex.douyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torvavex.douyin.R;

// 功能按钮面板
public class CuckooRoomLivePushToolsDialog extends Dialog implements View.OnClickListener {

    public interface OnLiveRoomToolsClick {
        void onClickSwitchCam();

        void onClickSwitchFlash(boolean isOpen);

        void onClickSwitchVoice(boolean isOpen);
    }

    /**
     * Sound starts on and flash starts off. These flags exist only in this dialog, so a new
     * instance starts from these values again.
     */
    private boolean isOpenSound = true;
    private boolean isOpenFlash = false;

    /**
     * The only view kept, because it is the only one whose image changes.
     */
    private final ImageView voiceIv;

    private OnLiveRoomToolsClick click;

    public CuckooRoomLivePushToolsDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_live_all_tools, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run after setContentView, since findViewById searches the content set there.
        voiceIv = (ImageView) findViewById(R.id.voice_iv);

        findViewById(R.id.ll_switch_cam).setOnClickListener(this);
        findViewById(R.id.ll_flash).setOnClickListener(this);
        findViewById(R.id.ll_voice).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_switch_cam:
                clickSwitchCam();
                break;
            case R.id.ll_flash:
                clickSwitchFlash();
                break;
            case R.id.ll_voice:
                clickSwitchVoice();
                break;
        }
    }

    public void setClick(OnLiveRoomToolsClick click) {
        this.click = click;
    }

    private void clickSwitchFlash() {
        // The flag flips even when no listener is set, so the stored state can drift from what a
        // later listener assumes.
        isOpenFlash = !isOpenFlash;
        if (click != null) {
            click.onClickSwitchFlash(isOpenFlash);
        }
    }

    private void clickSwitchCam() {
        if (click != null) {
            click.onClickSwitchCam();
        }
    }

    private void clickSwitchVoice() {
        isOpenSound = !isOpenSound;
        // The icon follows the new state: live_sound_on when sound is now on, live_sound_off
        // otherwise.
        if (isOpenSound) {
            voiceIv.setImageResource(R.mipmap.live_sound_on);
        } else {
            voiceIv.setImageResource(R.mipmap.live_sound_off);
        }
        if (click != null) {
            click.onClickSwitchVoice(isOpenSound);
        }
    }
}

package com.torvavex.douyin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.utils.BGTimedTaskManage;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's barrage lane. Queued barrages cross the view from right to left; each tick sends the
 * oldest waiting one on its way.
 */
public class BarrAgeView extends FrameLayout implements BGTimedTaskManage.BGTimeTaskRunnable {
    private static final long TICK = 1500;
    private static final long CROSS_DURATION = 6000;

    private final List<CustomLiveMsg> msgList = new ArrayList<>();
    private final BGTimedTaskManage bgTimedTaskManage = new BGTimedTaskManage();

    public BarrAgeView(Context context) {
        super(context);
    }

    public BarrAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBarrageMsg(CustomLiveMsg msg) {
        msgList.add(msg);
    }

    public void startBarrageHandel() {
        bgTimedTaskManage.setTime(TICK);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    public void stopBarrageHandel() {
        bgTimedTaskManage.stopRunnable();
        msgList.clear();
        removeAllViews();
    }

    @Override
    public void onRunTask() {
        if (msgList.isEmpty()) {
            return;
        }
        CustomLiveMsg msg = msgList.remove(0);
        final View item = createItem(msg);
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", getWidth(), -item.getMeasuredWidth());
        animator.setDuration(CROSS_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(item);
            }
        });
        animator.start();
    }

    /**
     * Avatar, nickname and text of one barrage on a rounded translucent strip.
     */
    private View createItem(CustomLiveMsg msg) {
        Context context = getContext();
        int size = dp(30);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(2), dp(2), dp(12), dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        background.setCornerRadius(size);
        item.setBackground(background);

        CircleImageView avatar = new CircleImageView(context);
        item.addView(avatar, new LinearLayout.LayoutParams(size, size));
        GlideUtils.loadHeadImgToView(msg.getSender().getHeadpic(), avatar);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(6), 0, 0, 0);
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        name.setTextColor(Color.parseColor("#FFE08A"));
        name.setText(msg.getSender().getNickname());
        TextView content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setTextColor(Color.WHITE);
        content.setSingleLine(true);
        content.setText(msg.getText());
        texts.addView(name);
        texts.addView(content);
        item.addView(texts);
        return item;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

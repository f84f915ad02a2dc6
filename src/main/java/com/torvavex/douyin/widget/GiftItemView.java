/*
 * Shows one sender's gift combo as a banner that slides in, counts up and hides itself after five
 * seconds with no new count. addGift queues incoming messages; once startHandel hands this view to
 * bgTimedTaskManage, each onRunTask call either takes the head of the queue as the shown gift or,
 * when the head has the shown gift's id, adds its count to the running total. Each count change
 * pops the number with a scale animation and restarts the five-second hide timer. When the timer
 * fires, it resets the count, reports onGiftDisappear and empties the slot for the next queued
 * message. stopHandel detaches the banner and cancels the hide timer and the task.
 */
package com.torvavex.douyin.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftItemView extends LinearLayout implements BGTimedTaskManage.BGTimeTaskRunnable {
    private View convertView;
    private CircleImageView avatar;
    private ImageView giftIv;
    private TextView name;
    private TextView giftName,giftNumTv;
    private CustomLiveGiftMsg gift;
    /**
     * Queue of messages waiting to be shown; addGift appends to it and onRunTask drains it from
     * the front.
     */
    private List<CustomLiveGiftMsg> list = new ArrayList<>();
    /**
     * Holds at most the one message being shown; empty means the banner is free to take the next
     * queued message.
     */
    private List<CustomLiveGiftMsg> giftshowlist = new ArrayList<>();
    private int giftNum = 0;
    /**
     * Set by show and cleared by the hide runnable, so a count change makes the view visible again
     * only after it has been hidden.
     */
    private boolean isShow = false;
    private BGTimedTaskManage bgTimedTaskManage;
    private OnAnimatorListener onAnimatorListener;

    public GiftItemView(Context context) {
        this(context, null);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTask();
        init();
    }

    private void initTask() {
        bgTimedTaskManage = new BGTimedTaskManage();
        setOrientation(VERTICAL);
    }

    public void addGift(CustomLiveGiftMsg customLiveGiftMsg){
        list.add(customLiveGiftMsg);
    }

    private void init() {
        setOrientation(VERTICAL);
        // Stays invisible until the first count change calls show.
        setVisibility(INVISIBLE);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        convertView = LayoutInflater.from(CuckooApplication.context())
                .inflate(R.layout.item_gift_message, null, false);
        avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
        giftIv = (ImageView) convertView.findViewById(R.id.gift_type);
        name = (TextView) convertView.findViewById(R.id.name);
        giftName = (TextView) convertView.findViewById(R.id.gift_name);
        giftNumTv = (TextView) convertView.findViewById(R.id.gift_num);
        addView(convertView);
    }

    public void setGift(CustomLiveGiftMsg gift) {
        this.gift = gift;
        refreshView();
    }

    public void scaleView(View view, long duration){
        AnimatorSet animatorSet = new AnimatorSet();
        // The number starts at twice its size and shrinks back to normal size in both axes, giving
        // a pop on each count change.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view,"scaleX", 2,1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view,"scaleY", 2,1);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(animator2).with(animator1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (onAnimatorListener!=null){
                    // Reports whatever gift is in the gift field at the moment the animation ends.
                    onAnimatorListener.onAnimationEnd(gift);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (onAnimatorListener!=null){
                    onAnimatorListener.onAnimationStart(animation);
                }
            }
        });
        animatorSet.start();
    }

    public void refreshView() {
        // setGift(null) leaves the current content and count untouched.
        if(gift==null){
            return;
        }
        // Resets the running count to this message's own count, which is how a new combo starts.
        giftNum = gift.getInfo().getGift_num();
        if (!TextUtils.isEmpty(gift.getSender().getHeadpic())){
            GlideUtils.loadNetImgToView(gift.getSender().getHeadpic(),avatar);
        }
        name.setText(gift.getSender().getNickname());
        giftName.setText(gift.getInfo().getDesc());
        giftNumTv.setText("x" + gift.getInfo().getGift_num());
        GlideUtils.loadNetImgToView(gift.getInfo().getIcon(),giftIv);
        // Each newly set gift slides the whole banner in again.
        TransAnima(convertView);
    }

    public void addNumSingle(int giftNum) {
        // Sets the count outright for the first message of a combo, where addNum adds to it
        // instead.
        this.giftNum = giftNum;
        giftNumTv.setText("x" + this.giftNum);
        giftName.setText(gift.getInfo().getDesc());
        GlideUtils.loadNetImgToView(gift.getInfo().getIcon(),giftIv);
        name.setText(gift.getSender().getNickname());
        gift.getInfo().setNum(this.giftNum);
        scaleView(giftNumTv,200);
        // Cancelling before reposting keeps only one hide pending, so the banner stays up for five
        // seconds after the last count change.
        handler.removeCallbacks(runnable);
        if (!isShow()) {
            show();
        }
        handler.postDelayed(runnable, 5000);
    }

    public void addNum(int giftNum) {
        // Adds to the running total: showing x3 and then calling addNum(2) shows x5 and writes 5
        // back into the message through setNum.
        this.giftNum += giftNum;
        giftNumTv.setText("x" + this.giftNum);
        giftName.setText(gift.getInfo().getDesc());
        GlideUtils.loadNetImgToView(gift.getInfo().getIcon(),giftIv);
        name.setText(gift.getSender().getNickname());
        gift.getInfo().setNum(this.giftNum);
        scaleView(giftNumTv,200);
        handler.removeCallbacks(runnable);
        if (!isShow()) {
            show();
        }
        handler.postDelayed(runnable, 5000);
    }

    private void TransAnima(View view1){
        // Slides in from 230dp left of its resting position to 0 over 800 ms.
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(view1,"translationX", -ConvertUtils.dp2px(230),0);
        transAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        transAnimator.setDuration(800).start();
    }

    public void show() {
        isShow = true;
        setVisibility(VISIBLE);
    }

    public boolean isShow() {
        return isShow;
    }

    Handler handler = new Handler();
    /**
     * The hide step clears the count and the shown slot, so the next onRunTask takes the head of
     * the queue even if it is a different gift.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isShow = false;
            giftNum = 0;
            Log.d("lydis","gift:"+gift.getInfo().getGift_num());
            if (onAnimatorListener!=null){
                onAnimatorListener.onGiftDisappear(gift);
            }
            giftshowlist.clear();
            setVisibility(INVISIBLE);
        }
    };

    @Override
    public void onRunTask() {
        if(list.size()==0){
            return;
        }
        // Empty slot: the head of the queue becomes the shown gift and its own count is displayed.
        if(giftshowlist.size()==0){
            giftshowlist.add(list.get(0));
            list.remove(0);
            setGift(giftshowlist.get(0));
            addNumSingle(giftshowlist.get(0).getInfo().getGift_num());
        }else{
            // A head with the shown gift's id is merged into the count and leaves the queue; a
            // head with a different id stays queued until the hide runnable empties the slot.
            if(list.get(0).getInfo().getGift_id()==gift.getInfo().getGift_id()){
                addNum(list.get(0).getInfo().getGift_num());
                list.remove(0);
            }
        }
    }

    public void startHandel(){
        // Gives this view to bgTimedTaskManage as its task, with a time value of 1000, and starts
        // it; onRunTask is the task callback.
        bgTimedTaskManage.setTime(1000);
        bgTimedTaskManage.setTimeTaskRunnable(this);
        bgTimedTaskManage.startRunnable(true);
    }

    public void stopHandel(){
        // Detaches the banner that only init adds, so the view shows nothing afterwards; the
        // pending hide and the timed task are cancelled as well.
        removeAllViews();
        handler.removeCallbacks(runnable);
        if (bgTimedTaskManage!=null){
            bgTimedTaskManage.stopRunnable();
        }
    }

    public void setOnAnimatorListener(OnAnimatorListener onAnimatorListener) {
        this.onAnimatorListener = onAnimatorListener;
    }

    /**
     * Callbacks for the start and end of the count pop animation and for the banner hiding after
     * its timeout.
     */
    public interface OnAnimatorListener {
        void onAnimationEnd(CustomLiveGiftMsg gift);
        void onAnimationStart(Animator animation);
        void onGiftDisappear(CustomLiveGiftMsg gift);
    }
}

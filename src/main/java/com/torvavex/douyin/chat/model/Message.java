package com.torvavex.douyin.chat.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;

/**
 * A chat message as the app shows it. Subclasses give the summary used in the conversation list
 * and draw their content into the item_message row.
 */
public abstract class Message {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public abstract String getSummary();

    /**
     * Fills one item_message row: the sender's side is shown and the other hidden, and the content
     * goes into that side's bubble.
     */
    public abstract void showMessage(BaseViewHolder helper, Context context);

    /**
     * Shows the side of the row that belongs to the sender, emptied, and returns its bubble.
     */
    protected RelativeLayout getBubbleView(BaseViewHolder helper) {
        helper.getView(R.id.systemMessage).setVisibility(View.GONE);
        helper.getView(R.id.leftPanel).setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.rightPanel).setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        RelativeLayout bubble = helper.getView(isSelf() ? R.id.rightMessage : R.id.leftMessage);
        bubble.removeAllViews();
        return bubble;
    }

    /**
     * Shows text in the sender's bubble.
     */
    protected void showText(BaseViewHolder helper, Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        getBubbleView(helper).addView(textView);
    }
}

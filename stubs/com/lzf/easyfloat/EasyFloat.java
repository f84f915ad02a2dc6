// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat): floating views inside an activity. A
// float is its layout put over the activity's content; floats are kept per activity by tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class EasyFloat {
    private static final Map<Activity, LinkedHashMap<String, View>> FLOATS = new WeakHashMap<>();

    private final Activity activity;
    private String tag;
    private int gravity;
    private int layoutId;
    private OnInvokeView invokeView;

    private EasyFloat(Activity activity) {
        this.activity = activity;
        this.tag = activity.getComponentName().getClassName();
    }

    public static EasyFloat with(Activity activity) {
        return new EasyFloat(activity);
    }

    public EasyFloat setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyFloat setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyFloat setLayout(int layoutId, OnInvokeView invokeView) {
        this.layoutId = layoutId;
        this.invokeView = invokeView;
        return this;
    }

    /** Inflates the layout over the activity's content, unless a float with this tag is there. */
    public void show() {
        LinkedHashMap<String, View> floats = FLOATS.get(activity);
        if (floats == null) {
            floats = new LinkedHashMap<>();
            FLOATS.put(activity, floats);
        }
        if (floats.containsKey(tag)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getLayoutParams());
        lp.gravity = gravity;
        content.addView(view, lp);
        floats.put(tag, view);
        if (invokeView != null) {
            invokeView.invoke(view);
        }
    }

    /** The float with this tag; with a null tag, the activity's latest float. */
    public static View getFloatView(Activity activity, String tag) {
        LinkedHashMap<String, View> floats = FLOATS.get(activity);
        if (floats == null || floats.isEmpty()) {
            return null;
        }
        if (tag != null) {
            return floats.get(tag);
        }
        View last = null;
        for (View view : floats.values()) {
            last = view;
        }
        return last;
    }

    public static View getFloatView(Activity activity) {
        return getFloatView(activity, null);
    }

    public static void dismiss(Activity activity, String tag) {
        View view = getFloatView(activity, tag);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            FLOATS.get(activity).values().remove(view);
        }
    }

    public static void hide(Activity activity, String tag) {
        View view = getFloatView(activity, tag);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void show(Activity activity, String tag) {
        View view = getFloatView(activity, tag);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Hosts three collection tabs (video, goods and music fragments) in a ViewPager driven by a QMUI
 * tab segment, with a back button that finishes the activity. It keeps the selected page index in
 * curPager and watches the root layout's height so that a large shrink or growth can be treated as
 * the soft keyboard opening or closing. Two helpers convert between a '#'-joined string and a list
 * of strings.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.collect.MyCollectGoodFragment;
import com.torvavex.douyin.fragment.collect.MyCollectMusicFragment;
import com.torvavex.douyin.fragment.collect.MyCollectVideoFragment;
import com.torvavex.douyin.search.adapt.DiscoverSearchFragmentAdapt;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CuckooMyCollectionActivity extends CuckooBaseActivity implements View.OnLayoutChangeListener{


    /**
     * mainTabSegment, mviewpager and searchResult are filled by the ViewBinding class, not by
     * findViewById here.
     */
    QMUITabSegment mainTabSegment;
    ViewPager mviewpager;
    LinearLayout searchResult;
    private List<Fragment> mFragments;
    private ImageView ivBack;
    private DiscoverSearchFragmentAdapt adapter;
    /**
     * One third of the screen height; a bottom-edge change larger than this counts as the keyboard
     * opening or closing.
     */
    private int keyHeight = 0;
    private int screenHeight = 0;
    private boolean state = false;
    /**
     * Index of the selected pager page, written by onPageSelected and read by onLayoutChange.
     */
    private int curPager = 0;
    public CuckooMyCollectionActivity() {
        super();
    }

    /**
     * 获取搜索记录List
     */
    public List<String> getSearchRecordList(String str) {

        // str must not be null. A non-empty string is split on '#', so "a#b#c" gives [a, b, c],
        // and String.split drops trailing empty pieces, so "a#b#" gives [a, b]. The result is
        // copied into an ArrayList so callers can add or remove entries. An empty string returns
        // null, not an empty list.
        if (!str.equals("")) {
            String[] array = str.split("#");
            List<String> strList = new ArrayList<String>(Arrays.asList(array));
            return strList;
        } else {
            Log.d("lysearch", "---record+null");
            return null;
        }
    }

    /**
     * 得到记录字符串
     */
    public String getSearchRecordString(List<String> strList) {

        // Joins items with '#' between them and none after the last, so [a, b, c] gives "a#b#c". A
        // null or empty list gives "". Splitting the result with getSearchRecordList returns the
        // same list only when no item contains '#' or is empty.
        String searchRecord = "";
        if ( strList != null) {
            for (int i = 0; i < strList.size(); i++) {
                if (i == strList.size()-1) { //如果是最后一个
                    searchRecord += strList.get(i);
                } else {
                    searchRecord += strList.get(i)+"#";
                }
            }
        }
        return searchRecord;
    }


    public void setPage(int page) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collections;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        ivBack = findViewById(R.id.iv_goback);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The keyboard threshold comes from the display height; for example, a 1920-pixel height
        // gives keyHeight 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        // Listening on the root layout means onLayoutChange fires whenever the window resize moves
        // its bottom edge.
        findViewById(R.id.root_layout).addOnLayoutChangeListener(this);
        mFragments = new ArrayList<>();
        mFragments.add(new MyCollectVideoFragment());
        mFragments.add(new MyCollectGoodFragment());
        mFragments.add(new MyCollectMusicFragment());
        // FragAdapter serves mFragments in list order, so page index 0 is the video fragment.
        mviewpager.setAdapter(new FragAdapter(getSupportFragmentManager(),mFragments));

        mainTabSegment.setTabTextSize(ConvertUtils.dp2px(14));
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.tab_select_pick));
        mainTabSegment.setupWithViewPager(mviewpager,false);
        // With false above, tab titles come from these addTab calls rather than the adapter. Their
        // order must match mFragments: video first, then goods, then music.
        mainTabSegment.addTab(new QMUITabSegment.Tab(null,null,getString(R.string.tab_video),true,true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null,null,"商品",true,true));
        mainTabSegment.addTab(new QMUITabSegment.Tab(null,null,"音乐",true,true));
        // Starting on tab 0 matches curPager's initial value of 0.
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(true);
        // Records the selected page so the keyboard handling in onLayoutChange can tell which tab
        // is showing.
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curPager = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs view binding for this activity after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 监听用户软键盘的弹出和隐藏
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Old and new bottoms must both be non-zero, which skips the first layout pass. A drop
        // larger than keyHeight is taken as the keyboard showing; for example, 1920 to 1100 is
        // 820, which is over 640. A rise of the same size, in the else branch, is taken as it
        // hiding. Both branches act only when curPager is 0.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            if (curPager == 0) {

            }

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (curPager == 0) {

            }
        }
    }


}

/*
 * Displays a bonus figure in a rolling-number widget that grows by a fixed step. Two paths can
 * drive it. In the first, a TimerTask posts message 1 to a main-thread Handler, which adds
 * addvalue to bonusvalue and shows the result. In the second, setBouns adds the step and
 * reschedules itself with postDelayed. The back arrow closes the screen.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooVipPaySelectAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.SmoothScrollLayout;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.MultiScrollNumber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CuckooPlatformBonusActivity extends CuckooBaseActivity {

    private String currentBonus;
    private SmoothScrollLayout smoothScrollLayout;
    MultiScrollNumber scrollNumber;
    /*列表相关*/
    private CuckooVipPaySelectAdapter adapter;
    private List<String> list = new ArrayList<>();
    private int page = 1;
    LinearLayout llPlatformBonus;
    TextView tvYesterdayIncome;
    TextView tvBonusNum;
    /**
     * Step added on each tick.
     */
    private double addvalue;
    /**
     * Running total shown by scrollNumber. Both the Handler and setBouns change it.
     */
    private double bonusvalue;
    /**
     * Created while the activity is constructed, so its messages are handled on the main thread,
     * where the widget may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //每当定时器一改变，就对UI主控件进行一更新
                    BigDecimal b1 = new BigDecimal(Double.toString(bonusvalue));
                    BigDecimal b2 = new BigDecimal(Double.toString(addvalue));
                    bonusvalue = b1.add(b2).doubleValue();
                    BigDecimal bonus = new BigDecimal(bonusvalue);
                    // Rounds the total to 12 decimal places, half up, before it is shown.
                    bonusvalue = bonus.setScale(12, BigDecimal.ROUND_HALF_UP).doubleValue();
                    scrollNumber.setNumber(bonusvalue);
                    break;
            }
        }
    };
    //你可以以某个频率执行某一项工作  定时器Timer
    Timer timer = new Timer();

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            try {
                //启用handler来更新UI
                Message message = mHandler.obtainMessage(1);
                message.obj = "";
                mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Adds the step at once, then after mins milliseconds shows a toast, updates the widget and
     * calls itself again. Each call therefore starts a chain that adds addvalue once per delay for
     * as long as the chain runs.
     */
    public void setBouns(int mins) {
        double a = bonusvalue;
        double b = addvalue;
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(b);
        bonusvalue = b1.add(b2).doubleValue();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(bonusvalue + "");
                scrollNumber.setNumber(bonusvalue);
                setBouns(mins);
            }
        }, mins);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_platform_bonus;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        smoothScrollLayout = findViewById(R.id.smoothScrollLayout);

        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        requestBonusTableData();
    }

    private void requestBonusTableData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

/*
 * Shows the wallet's withdrawal and transfer records as two tabs. Each tab has its own frame
 * layout, and each frame holds one fragment, attached once in initView. The two tab headers only
 * switch which frame is visible and restyle their text and underline, so both fragments stay
 * attached the whole time. The activity also sets up a RecyclerView with a swipe-to-refresh
 * wrapper. Refreshing just stops the spinner. requestGetData fetches the transfer list for the
 * current page.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooWalletTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.TransferListFragment;
import com.torvavex.douyin.fragment.WithdrawCashListFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's item-click listener and as the swipe layout's refresh
 * listener.
 */
public class WalletConsumeRecordActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    @BindView(R.id.rl_cash_out)
    RelativeLayout rlCashOut;
    @BindView(R.id.rl_transfer)
    RelativeLayout rlTransfer;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.tv_cash_out_underline)
    TextView tvCashOutUnderline;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.tv_transfer_underline)
    TextView tvTransferUnderline;
    /**
     * Hosts transferListFragment; the transfer tab makes it visible and the cash-out tab hides it.
     */
    @BindView(R.id.tranfer_frameLayout)
    FrameLayout tranferFrameLayout;
    /**
     * Hosts withdrawCashListFragment and is the frame shown by default.
     */
    @BindView(R.id.cash_frameLayout)
    FrameLayout cashFrameLayout;
    private List<String> list = new ArrayList<>();
    private CuckooWalletTableAdapter adapter;
    /**
     * Page number sent with the transfer-list request; it starts at 1 and nothing shown changes
     * it.
     */
    private int page = 1;
    private WithdrawCashListFragment withdrawCashListFragment;
    private TransferListFragment transferListFragment;
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentmanager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_consume_record;
    }

    @Override
    protected void initView() {

        getTopBar().setVisibility(View.GONE);

        // The null checks let a repeated initView reuse the existing fragment instances instead of
        // creating new ones.
        if (withdrawCashListFragment == null) {
            withdrawCashListFragment = new WithdrawCashListFragment();
        }
        if (transferListFragment == null) {
            transferListFragment = new TransferListFragment();
        }

//设置默认显示
        FragmentManager tFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = tFragmentManager.beginTransaction();
        // replace puts the fragment into the frame. executePendingTransactions then runs the
        // committed transaction at once rather than later on the main loop.
        transaction.replace(R.id.cash_frameLayout, withdrawCashListFragment);
        transaction.commit();
        tFragmentManager.executePendingTransactions();


        FragmentManager sFragmentmanager = getSupportFragmentManager();
        // Starts from tFragmentManager, but both local variables hold the activity's single
        // support FragmentManager, so the result is the same.
        FragmentTransaction sTransaction = tFragmentManager.beginTransaction();
        sTransaction.replace(R.id.tranfer_frameLayout, transferListFragment);
        sTransaction.commit();
        sFragmentmanager.executePendingTransactions();

        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Selects the cash-out tab: its text turns white and shows its underline, the transfer tab
        // is dimmed, and the cash frame replaces the transfer frame on screen.
        rlCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvCashOut.setTextColor(getResources().getColor(R.color.white));
                tvTransfer.setTextColor(getResources().getColor(R.color.wallet_unselect_text_color));
                tvCashOutUnderline.setVisibility(View.VISIBLE);
                tvTransferUnderline.setVisibility(View.GONE);
                tranferFrameLayout.setVisibility(View.GONE);
                cashFrameLayout.setVisibility(View.VISIBLE);


            }
        });

        // The mirror of the cash-out handler: it highlights the transfer tab and shows only the
        // transfer frame.
        rlTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvTransfer.setTextColor(getResources().getColor(R.color.white));
                tvCashOut.setTextColor(getResources().getColor(R.color.wallet_unselect_text_color));
                tvCashOutUnderline.setVisibility(View.GONE);
                tvTransferUnderline.setVisibility(View.VISIBLE);
                tranferFrameLayout.setVisibility(View.VISIBLE);
                cashFrameLayout.setVisibility(View.GONE);




            }
        });

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuckooWalletTableAdapter(list);
        dataListRecyclerview.setAdapter(adapter);
        dataListSwipe.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }


    private void requestGetData() {
        // Sends the user's token and the current page, then unwraps the response body through
        // CuckooApiResultUtils.getResult; the extracted string is not used further here.
        CuckooApiUtils.get_bank_transfer_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils<String> stringCuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = stringCuckooApiResultUtils.getResult(response.body());
            }
        });
    }


    @Override
    protected void initSet() {

    }


    /**
     * Binding runs after super.onCreate, so the bound views must already be in the content view by
     * then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * Only clears the refresh indicator; no data is reloaded.
     */
    @Override
    public void onRefresh() {
        dataListSwipe.setRefreshing(false);
    }
}

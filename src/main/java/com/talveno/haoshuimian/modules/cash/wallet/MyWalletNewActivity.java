/*
 * Shows the user's wallet balance, this month's income and spending, and a paged list of wallet
 * records that can be switched between three kinds. initView builds the presenter on a ViewModel
 * and requests the first page of the current kind. The presenter answers through the MyWalletView
 * callbacks, which replace the list and build a new adapter, append a page to that adapter, or
 * show the empty state. The type field is shared by the tab clicks, load-more and the event
 * handler, so whichever set it last decides which kind the next request fetches.
 */
package com.talveno.haoshuimian.modules.cash.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.RechargeWebViewActivity;
import com.talveno.haoshuimian.MVP.model.MyWalletModel;
import com.talveno.haoshuimian.MVP.presenter.MyWalletPresenter;
import com.talveno.haoshuimian.MVP.presenter.MyWalletPresenterImpl;
import com.talveno.haoshuimian.MVP.view.MyWalletView;
import com.talveno.haoshuimian.MVP.viewmodel.MyWalletViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.WalletSpendItemAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.WalletSpendItemModel;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the load-more listener of the refresh layout.
 */
public class MyWalletNewActivity extends BaseActivity implements MyWalletView, OnRefreshLoadmoreListener {
    @BindView(R.id.tv_recharge)
    LinearLayout tvRecharge;
    @BindView(R.id.tv_month_recharge)
    TextView tvMonthRecharge;
    @BindView(R.id.tv_earn_money)
    LinearLayout tvEarnMoney;
    @BindView(R.id.tv_my_wallet_num)
    TextView tvMyWalletNum;
    @BindView(R.id.tv_month_spend)
    TextView tvMonthSpend;
    @BindView(R.id.layout_recharge)
    RelativeLayout layoutRecharge;
    @BindView(R.id.text_recharge)
    TextView textRecharge;
    @BindView(R.id.view_recharge)
    View viewRecharge;
    @BindView(R.id.layout_award)
    RelativeLayout layoutAward;
    @BindView(R.id.text_award)
    TextView textAward;
    @BindView(R.id.view_award)
    View viewAward;
    @BindView(R.id.layout_expenditure)
    RelativeLayout layoutExpenditure;
    @BindView(R.id.text_expenditure)
    TextView textExpenditure;
    @BindView(R.id.view_expenditure)
    View viewExpenditure;
    @BindView(R.id.refresh_smart)
    SmartRefreshLayout refreshSmart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_nodata)
    LinearLayout layoutNodata;
    private WalletSpendItemAdapter walletSpendItemAdapter;
    private MyWalletPresenter presenter;
    /**
     * Holds the kind of record listed: 'get', 'cz' or 'out', set by the award, recharge and
     * expenditure tabs. It starts as 'get', the same value the award tab sets.
     */
    private String type = "get";
    /**
     * Replaced by each first-page result and handed to a new adapter; later pages go to the
     * adapter's insert method, not into this field.
     */
    private List<WalletSpendItemModel> modelList = new ArrayList<>();


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_wallet_new;
    }

    @Override
    protected void initView() {
        if (isLightStatusBar)
            setStatueBarColor("#ffffff");
        setMyTitle("钱包");
        MyWalletViewModel viewModel = ViewModelProviders.of(this).get(MyWalletViewModel.class);
        // The presenter is created here, so every handler and callback that uses it depends on
        // initView having run first.
        presenter = new MyWalletPresenterImpl(viewModel, this);
        presenter.initView();
        refreshSmart.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is turned off and only load-more is left, which is why onRefresh is
        // empty.
        refreshSmart.setEnableRefresh(false);
        // true asks for the first page of the current kind; onLoadmore passes false to continue
        // the list.
        presenter.getConsumeHistory(true, type);
    }

    @Override
    protected void initHttpData() {
        presenter.getHttpData();
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
        // The award tab is selected again and its list is reloaded from the first page, so the next
        // load-more pages the "get" list.
        onViewClicked(layoutAward);
    }

    @OnClick({R.id.tv_recharge, R.id.layout_recharge, R.id.layout_award, R.id.layout_expenditure, R.id.tv_earn_money})
    public void onViewClicked(View view) {
        // Each tab case sets type, darkens its own label, shows its underline, greys out the other
        // two, and reloads from the first page. For example, tapping expenditure leaves type as
        // 'out', so later load-more calls fetch more 'out' records.
        switch (view.getId()) {
            case R.id.tv_recharge:
                // Opens the recharge page in a web view with a title and a url that includes the
                // current user's id.
                Intent intent = new Intent(MyWalletNewActivity.this, RechargeWebViewActivity.class);
                intent.putExtra("title", "充值返现");
                intent.putExtra("url", "https://service.app-host.example/v3/patient/VipPrivilege/wallet?userid=" + App.getUserData().getUserid());
                startActivity(intent);
                break;
            case R.id.layout_recharge:
                type = "cz";
                textRecharge.setTextColor(Color.parseColor("#ff19194d"));
                viewRecharge.setVisibility(View.VISIBLE);
                textAward.setTextColor(Color.parseColor("#ff888a9a"));
                viewAward.setVisibility(View.GONE);
                textExpenditure.setTextColor(Color.parseColor("#ff888a9a"));
                viewExpenditure.setVisibility(View.GONE);
                presenter.getConsumeHistory(true, type);
                break;
            case R.id.layout_award:
                type = "get";
                textRecharge.setTextColor(Color.parseColor("#ff888a9a"));
                viewRecharge.setVisibility(View.GONE);
                textAward.setTextColor(Color.parseColor("#ff19194d"));
                viewAward.setVisibility(View.VISIBLE);
                textExpenditure.setTextColor(Color.parseColor("#ff888a9a"));
                viewExpenditure.setVisibility(View.GONE);
                presenter.getConsumeHistory(true, type);
                break;
            case R.id.layout_expenditure:
                type = "out";
                textRecharge.setTextColor(Color.parseColor("#ff888a9a"));
                viewRecharge.setVisibility(View.GONE);
                textAward.setTextColor(Color.parseColor("#ff888a9a"));
                viewAward.setVisibility(View.GONE);
                textExpenditure.setTextColor(Color.parseColor("#ff19194d"));
                viewExpenditure.setVisibility(View.VISIBLE);
                presenter.getConsumeHistory(true, type);
                break;
            case R.id.tv_earn_money:
                // Opens the task screen, whose views TaskActivity_ViewBinding binds.
                startActivity(TaskActivity.class);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Uses the type set last, so paging continues the list that is on screen.
        presenter.getConsumeHistory(false, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onGetBaseDataSuccess(MyWalletModel model) {
        // Appending an empty string turns total into text for setText.
        tvMyWalletNum.setText(model.total + "");
        tvMonthSpend.setText("本月支出 " + model.monthout);
        // A null or empty monthin is shown as nothing after the label instead of as the word null.
        String monthin = "";
        if (!TextUtils.isEmpty(model.monthin)) {
            monthin = model.monthin;
        }
        tvMonthRecharge.setText("本月收入 " + monthin);
    }

    @Override
    public void onFirstGetConsumeSuccess(List<WalletSpendItemModel> list) {
        // The list is replaced rather than merged, and initRecyclerview builds a new adapter, so
        // switching tabs drops the records of the previous kind.
        modelList = list;
        recyclerview.setVisibility(View.VISIBLE);
        layoutNodata.setVisibility(View.GONE);
        initRecyclerview();
    }

    @Override
    public void onGetConsumeDataFailed() {
        // A failed first page hides the list, shows the no-data layout and closes any running
        // load-more.
        layoutNodata.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        CloseSmartRefreshLayout();
    }

    @Override
    public void onPageGetConsumeSuccess(List<WalletSpendItemModel> list) {
        // Depends on an earlier first-page success, because walletSpendItemAdapter is only created
        // in initRecyclerview.
        walletSpendItemAdapter.insertWalletSpendDesc(list);
        CloseSmartRefreshLayout();
    }

    @Override
    public void onPageGetConsumeFailed() {
        showToast("没有更多了");
    }

    @Override
    public void onLoadMoreFinish() {
        CloseSmartRefreshLayout();
    }

    private void initRecyclerview() {
        recyclerview.setFocusableInTouchMode(false);
        recyclerview.requestFocus();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        walletSpendItemAdapter = new WalletSpendItemAdapter(modelList);
        recyclerview.setAdapter(walletSpendItemAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMyWallet(EventBusModel model) {
        // Reacts only to the refresh_wallet_index code: it refetches the balances and reloads the
        // list as the 'cz' kind from its first page, without changing which tab is highlighted.
        if (model.getCode().equals("refresh_wallet_index")) {
            presenter.getHttpData();
            type = "cz";
            presenter.getConsumeHistory(true, type);
        }
    }

    private void CloseSmartRefreshLayout() {
        // Ends the load-more animation as a success and clears the no-more-data flag, so load-more
        // can fire again later.
        refreshSmart.finishLoadmore(true);
        refreshSmart.setLoadmoreFinished(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this class after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }
}

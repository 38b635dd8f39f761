/*
 * Shows the fast consultation screen and passes its work to a presenter. initView sets the title,
 * then creates a FastAskViewModel scoped to this activity and a FastAskPresenterImpl holding both
 * that view model and this screen, and asks the presenter to set up and load its data. The
 * presenter reports back through the FastAskView callbacks: renderContent fills the texts,
 * showToastMsg shows a message and showCallAlert opens a blocking dialog. A tap on the consult
 * area reaches the presenter only for a logged-in user and starts login otherwise, while
 * refreshView reloads through the view model.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.presenter.FastAskPresenter;
import com.talveno.haoshuimian.MVP.presenter.FastAskPresenterImpl;
import com.talveno.haoshuimian.MVP.view.FastAskView;
import com.talveno.haoshuimian.MVP.viewmodel.FastAskViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.dialog.AlertNewDialog;

import java.util.List;

/**
 * 极速问诊
 */

public class FastAskActivity extends BaseActivity implements FastAskView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_bottom_notice)
    TextView tv_bottom_notice;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    /**
     * Set in initData, which runs from initView; onClick, refreshView and the alert button all
     * call through it.
     */
    private FastAskPresenter presenter;
    private FastAskViewModel viewModel;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_fast_ask;
    }

    @Override
    protected void initView() {
        setMyTitle("极速咨询");
        initData();
    }

    @Override
    protected void initHttpData() {
    }

    private void initData() {
        // ViewModelProviders keys the view model to this activity, so the same instance comes back
        // on later calls for this screen.
        viewModel = ViewModelProviders.of(this).get(FastAskViewModel.class);
        presenter = new FastAskPresenterImpl(viewModel, this);
        // The presenter is set up before loading so that its data calls have a prepared view to
        // render into.
        presenter.initView();
        presenter.initHttpData();
    }

    @OnClick({R.id.fast_ask_layout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fast_ask_layout) {
            // Comparing from the "Y" literal means a null login flag counts as logged out and goes
            // to the login branch.
            if ("Y".equals(App.getUserData().getIslogin())) {
                presenter.gotoFastAsk();
            } else {
                LoginUtil.login(this, "3", false);
            }
        }
    }

    private void getHttpData() {
        viewModel.getHttpData();
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // Refreshing goes straight to the view model rather than through the presenter's
        // initHttpData.
        getHttpData();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void renderContent(String title, String subTitle, String amount, List<String> bottomNotice) {
        tv_title.setText(title);
        tv_subtitle.setText(subTitle);
        tv_amount.setText(amount);
        StringBuilder bottomNoticeBuilder = new StringBuilder();
        // Numbers each notice from 1 and ends every line with a newline, so ["a", "b"] becomes
        // "1、a\n2、b\n", trailing newline included.
        for (int i = 0; i < bottomNotice.size(); i++) {
            bottomNoticeBuilder.append((i + 1) + "、" + bottomNotice.get(i) + "\n");
        }
        tv_bottom_notice.setText(bottomNoticeBuilder.toString());
    }

    @Override
    public void showCallAlert(String msg) {
        // The dialog ignores both back and outside touches, so its only exit is the confirm
        // button, which calls gotoFastAsk again.
        new AlertNewDialog(this, "dialog_one_button").builder()
                .setMsg(msg)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.gotoFastAsk();
                    }
                }).show();
    }
}

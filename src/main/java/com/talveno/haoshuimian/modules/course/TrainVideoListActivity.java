/*
 * Lists training videos and sends the user on to playback, evaluation, login or purchase. initData
 * marks a pushed message as read, styles the title bar and builds the RecyclerView. initView and
 * initHttpData hand off to a TrainVideoListPresenterImpl. The activity implements the
 * TrainVideoListView callbacks: judgeStatus fills the header texts, stores buytype and ids, and
 * replaces the list contents, and the goto methods use those stored values. Loading runs again on
 * refreshView and on two EventBus codes. onDestroy posts a refresh event for other screens.
 */
package com.talveno.haoshuimian.modules.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.MainTrainVideoListModel;
import com.talveno.haoshuimian.MVP.presenter.TrainVideoListPresenter;
import com.talveno.haoshuimian.MVP.presenter.TrainVideoListPresenterImpl;
import com.talveno.haoshuimian.MVP.view.TrainVideoListView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.WhatIsCbtActivity;
import com.talveno.haoshuimian.adapter.recyclerview.TrainVideoListAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.TranVideoListModel;
import com.talveno.haoshuimian.modules.cash.BuyVideoActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.titlebar.GrayTitleBarViewWithLine;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TrainVideoListActivity extends BaseActivity implements TrainVideoListView {

    private static final String TAG = "TrainVideoListActivity";

    @BindView(R.id.cbt_title)
    TextView cbtTitle;
    @BindView(R.id.cbt_subtitle)
    TextView cbtSubtitle;
    @BindView(R.id.video_list_rcv)
    RecyclerView videoListRcv;

    /**
     * Created when the activity object is constructed, before any view is bound, and given this
     * activity as its view.
     */
    private TrainVideoListPresenter trainVideoListPresenter = new TrainVideoListPresenterImpl(this);
    @BindView(R.id.cbt_title_bar)
    GrayTitleBarViewWithLine cbtTitleBar;
    @BindView(R.id.img_about_cbt)
    ImageView imgAboutCbt;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        trainVideoListPresenter.initView();
    }

    /**
     * The adapter is built around models. judgeStatus refreshes by clearing and refilling this
     * same list and then notifying ad, and the item click handler indexes into it, so click
     * positions match the rows shown.
     */
    private TrainVideoListAdapter ad;
    private List<TranVideoListModel> models;

    /**
     * judgeStatus uses models and ad, so this must run before the first result arrives; initData
     * calls it.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoListRcv.setLayoutManager(layoutManager);
        models = new ArrayList<>();
        ad = new TrainVideoListAdapter(models, this);
        videoListRcv.setAdapter(ad);
        ad.setOnItemClickListener(new TrainVideoListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int posi) {
                Intent intent = new Intent(TrainVideoListActivity.this, TrainVideoActivity.class);
                // The clicked row's tcode becomes the "type" extra. For example, position 2 sends
                // models.get(2).tcode, and isTrain is always true from this screen.
                intent.putExtra("type", models.get(posi).tcode);
                intent.putExtra("isTrain", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        trainVideoListPresenter.initHttpData(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_train_video_list;
    }

    @OnClick(R.id.img_about_cbt)
    public void onViewClicked(View view) {
        // Only the about button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.img_about_cbt) {
            startActivity(WhatIsCbtActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy, so other screens can refresh their purchase state while
        // this one closes.
        EventBus.getDefault().post(new EventBusModel("refresh_service_buy", ""));
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the reload ends up touching views. Both handled codes
     * run the same full reload, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upDataHttpData(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if (code.equals("update_Evaluated")) {
            // 评价页面返回结果刷新
            initHttpData();
        } else if (code.equals("on_payment_successed")) {
            // 支付页面返回结果刷新
            initHttpData();
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra defaults to 0, so only an intent that explicitly carries 1 runs the
        // read-marking below.
        if (intent.getIntExtra("ispush", 0) == 1) {
            String json = intent.getStringExtra("pushjson");
            ActiveMessage activeMessage = JSONObject.parseObject(json, ActiveMessage.class);
            //更新本地数据
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // Matches on the current user id and the message key. unique() gives null when no row
            // matches, which is why sp is checked.
            ActiveMessage sp = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if (sp != null) {
                sp.setReaded("1");
                activeMessageDao.update(sp);
            }
        }
        hideTitleBar();
        cbtTitleBar.setBackgroundColor(Color.WHITE);
        cbtTitleBar.getBottomLine().setVisibility(View.GONE);
        // The status bar is only recoloured when the base class reports a light status bar.
        if (isLightStatusBar) {
            setStatueBarColor("#ffffff");
        }
        goneAllView();
        initRecyclerView();
    }

    @Override
    public void judgeStatus(MainTrainVideoListModel model) {
        // Null or empty fields are shown as "", so each TextView is always given a non-null
        // string.
        String title = TextUtils.isEmpty(model.title) ? "" : model.title;
        cbtTitle.setText(title);
        String subTitle = TextUtils.isEmpty(model.subtitle) ? "" : model.subtitle;
        cbtSubtitle.setText(subTitle);
        String content = TextUtils.isEmpty(model.content) ? "" : model.content;
        tvContent.setText(content);
        // Kept for later: buytype decides the purchase screen and ids is passed to the evaluation
        // flow.
        buytype = model.buytype;
        ids = model.ids;
        List<TranVideoListModel> lists = model.lists;
        models.clear();
        models.addAll(lists);
        ad.notifyDataSetChanged();
    }


    private String ids;

    @Override
    public void gotoEvaluate() {
        // Only the login flag "Y" counts as logged in; any other value sends the user to login
        // instead of evaluation.
        if ("Y".equals(App.getUserData().getIslogin())) {
            EvaluateUtil.startEvaluate(this, ids, null);
        } else {
            LoginUtil.login(this, "9", false);
        }
    }

    private String buytype;

    @Override
    public void gotoBuySomething() {
        // A buytype of "vip" opens BuyVipActivity; any other value opens BuyVideoActivity.
        if (CommentUtil.isEquals(buytype, "vip")) {
            startActivity(new Intent(this, BuyVipActivity.class));
        } else {
            startActivity(BuyVideoActivity.class);
        }
    }

    @Override
    public void gotoBuySomethingAtTime() {
        // Branches exactly as gotoBuySomething does.
        if (CommentUtil.isEquals(buytype, "vip")) {
            startActivity(new Intent(this, BuyVipActivity.class));
        } else {
            startActivity(BuyVideoActivity.class);
        }
    }

    @Override
    public void gotoLogin() {
        // Makes the same login call that gotoEvaluate uses when the user is not logged in.
        LoginUtil.login(this, "9", false);
    }

}

/*
 * Drives a screen with a collapsing header for one live channel and a pager of four video tabs.
 * initView marks an opened push message as read, sets up the status bar and toolbar, creates the
 * presenter and asks it for data. The presenter gets this activity as its LiveAndVideoView, and
 * loaded data comes in through showViewPagerView and showHeaderView. fragmentList is filled by
 * showViewPagerView and handed to the pager adapter by showHeaderView. The header model kept in
 * zhibo is read later by the live button click, and an offset listener fades the toolbar from
 * transparent to white as the app bar collapses.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.MVP.fragment.LiveAndVideoFragMent;
import com.talveno.haoshuimian.MVP.live.LiveRoomNewActivity;
import com.talveno.haoshuimian.MVP.model.LiveZhiboModel;
import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;
import com.talveno.haoshuimian.MVP.presenter.LiveAndVideoPresenter;
import com.talveno.haoshuimian.MVP.presenter.LiveAndVideoPresenterImpl;
import com.talveno.haoshuimian.MVP.view.LiveAndVideoView;
import com.talveno.haoshuimian.MVP.viewmodel.LiveAndVideoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.XTabPagerAdapter;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveAndVideoActivity extends BaseActivity implements LiveAndVideoView {

    private static final String TAG = "LiveAndVideoActivity";

    @BindView(R.id.live_header_img)
    ImageView liveHeaderImg;

    @BindView(R.id.live_header_title)
    TextView liveHeaderTitle;

    @BindView(R.id.live_header_content)
    TextView liveHeaderContent;

    @BindView(R.id.live_and_video_indicator)
    XTabLayout liveIndicator;

    @BindView(R.id.live_view_pager)
    ViewPager liveViewPager;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    @BindView(R.id.divider)
    View divider;


    @BindView(R.id.head_layout)
    ConstraintLayout head_layout;

    /**
     * Created in initView; refreshView calls it, so a refresh before initView would hit null.
     */
    private LiveAndVideoPresenter presenter;

    /**
     * Pages for the four tabs, in the order sleep, freedom, music, relax; rebuilt by
     * showViewPagerView and read by showHeaderView when it builds the adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private XTabPagerAdapter pagerAdapter;

    /**
     * Last header model shown; stays null until showHeaderView runs, which the live button checks.
     */
    private LiveZhiboModel zhibo;

    /**
     * Left empty; data loading goes through the presenter in initView and refreshView.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * Fills the header and attaches the pager. Each text field is set only when its value is
     * non-empty, so a blank value leaves the previous text and size in place. The adapter takes
     * fragmentList as it is at this call, so showViewPagerView must have filled it first or the
     * tabs get no pages, and tabNames must follow that list's sleep, freedom, music, relax order.
     */
    @Override
    public void showHeaderView(LiveZhiboModel zhibo, List<String> tabNames) {

        this.zhibo = zhibo;

        if (!TextUtils.isEmpty(zhibo.cover)) {
            Glide.with(this)
                    .load(zhibo.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(liveHeaderImg);
        }
        if (!TextUtils.isEmpty(zhibo.title)) {
            // Longer titles get a smaller font: a seven-character title is drawn at 14dip, a
            // six-character one at 16dip.
            if (zhibo.title.length() > 6) {
                liveHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                liveHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            liveHeaderTitle.setText(zhibo.title);
        }

        if (!TextUtils.isEmpty(zhibo.content)) {
            // Same rule for the subtitle with a cutoff of eight: nine characters give 10dip, eight
            // give 12dip.
            if (zhibo.content.length() > 8) {
                liveHeaderContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                liveHeaderContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            liveHeaderContent.setText(zhibo.content);
        }

        pagerAdapter = new XTabPagerAdapter(getSupportFragmentManager(), this, fragmentList, tabNames);

        // Keeps every tab page alive off screen, so switching among the tabs does not recreate
        // them.
        liveViewPager.setOffscreenPageLimit(fragmentList.size());
        liveViewPager.setAdapter(pagerAdapter);

        liveIndicator.setTabMode(XTabLayout.MODE_FIXED);
        // Fixed mode spreads the tabs across the full width instead of letting them scroll.
        liveIndicator.setupWithViewPager(liveViewPager);

        String headpic = zhibo.headpic;
        String othername = zhibo.othername;

    }

    /**
     * Rebuilds the four tab fragments, each receiving its list under the "models" argument.
     * Clearing first keeps a repeated load from adding a second set of pages. The pages are added
     * in a different order from the parameters.
     */
    @Override
    public void showViewPagerView(ArrayList<VideoFragmentModel> sleepModels, ArrayList<VideoFragmentModel> relaxModels, ArrayList<VideoFragmentModel> freedomModels, ArrayList<VideoFragmentModel> musicModels) {
        fragmentList.clear();

        LiveAndVideoFragMent sleep_frame = new LiveAndVideoFragMent();
        Bundle bundle_sleep = new Bundle();
        bundle_sleep.putSerializable("models", sleepModels);
        sleep_frame.setArguments(bundle_sleep);
        fragmentList.add(sleep_frame);

        LiveAndVideoFragMent freedom_frame = new LiveAndVideoFragMent();
        Bundle bundle_freedom = new Bundle();
        bundle_freedom.putSerializable("models", freedomModels);
        freedom_frame.setArguments(bundle_freedom);
        fragmentList.add(freedom_frame);

        LiveAndVideoFragMent music_frame = new LiveAndVideoFragMent();
        Bundle bundle_music = new Bundle();
        bundle_music.putSerializable("models", musicModels);
        music_frame.setArguments(bundle_music);
        fragmentList.add(music_frame);

        // The relax page is the only one given "key" set to 1; apart from its list, this is the
        // only argument that differs between the pages.
        LiveAndVideoFragMent relax_frame = new LiveAndVideoFragMent();
        Bundle bundle_relax = new Bundle();
        bundle_relax.putSerializable("models", relaxModels);
        bundle_relax.putInt("key", 1);
        relax_frame.setArguments(bundle_relax);
        fragmentList.add(relax_frame);
    }


    /**
     * When the intent carries ispush 1, the push JSON is parsed and the stored message with the
     * same key for the current user is flagged read; unique() expects at most one such row. The
     * presenter must exist before initHttpData is called on it here and before any later
     * refreshView.
     */
    @Override
    protected void initView() {

        Intent intent = getIntent();
        int ispush = intent.getIntExtra("ispush", 0);
        if (ispush == 1) {
            String pushjson = intent.getStringExtra("pushjson");
            ActiveMessage activeMessage = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage unique = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))).where(ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if (unique != null) {
                unique.setReaded("1");
                activeMessageDao.update(unique);
            }

        }

        // Makes the toolbar the immersive title bar with dark status bar icons.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

        hideTitleBar();
        // The view model comes from ViewModelProviders, so it is scoped to this activity and kept
        // across configuration changes.
        presenter = new LiveAndVideoPresenterImpl(this, ViewModelProviders.of(this).get(LiveAndVideoViewModel.class));
        presenter.initView();
        presenter.initHttpData();


        setSupportActionBar(toolbar);
        // Starts with the white back arrow to match the expanded, transparent state; the offset
        // listener swaps it while scrolling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_arrow_left_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 随 app_bar_layout 折叠，toolbar 背景由透明渐变为白色
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // i runs from 0 when fully expanded down to minus the total scroll range when
            // collapsed. With a range of 400 and i of -200 the ratio is 0.5 and alpha 127; at -360
            // the ratio is 0.9 and alpha 229, so the title, black arrow and divider appear. The
            // 0.8 threshold is crossed once more than 320 of the 400 pixels have scrolled.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                double scollRatio = Math.abs(i) * 1.0f / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(Color.argb((int) (255 * scollRatio), 0xff, 0xff, 0xff));
                if (scollRatio > 0.8) {
                    collapsingToolbarLayout.setTitle("365睡眠频道");
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_black);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_arrow_left_back);
                    collapsingToolbarLayout.setTitle("");
                    divider.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_live_and_video;
    }

    /**
     * Reloads through the presenter after the base class refresh.
     */
    @Override
    protected void refreshView() {
        super.refreshView();
        presenter.initHttpData();
    }

    /**
     * Opens the live room only after header data has arrived. A non-empty gengxin is shown as the
     * message of a dialog instead of entering the room, and its button listener does nothing
     * itself. Otherwise roomid is sent as targetId along with oid.
     */
    @OnClick(R.id.live_button_click)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.live_button_click) {

            if (zhibo == null) {
                showToast("获取数据失败，请重试");
                return;
            }
            String gengxin = zhibo.gengxin;
            if (TextUtils.isEmpty(gengxin)) {
                Intent intent = new Intent(LiveAndVideoActivity.this, LiveRoomNewActivity.class);
                intent.putExtra("targetId", zhibo.roomid);
                intent.putExtra("oid", zhibo.oid);
                startActivity(intent);
            } else {
                new AlertDialog(LiveAndVideoActivity.this, 0).builder()
                        .setMsg(gengxin)
                        .setNegativeButton("确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
            }
        }
    }
}

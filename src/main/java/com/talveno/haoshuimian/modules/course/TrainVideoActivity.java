/*
 * Runs a course screen: a collapsing header with cover and lesson counter, a tab pager of course
 * fragments, and a slide-up panel whose player steps through the course's video lessons.
 * TrainVideoViewModel loads data by type, and its observer passes the result to setData. setData
 * builds the tabs, picks a purchase bar, publishes the lesson list and may auto-play the lesson
 * named in the intent. The play methods share index, videoList, flag and isFinish. Reaching half a
 * lesson reports it, which sets needRefresh so closing the panel reloads. Payment, login and
 * refresh events on the event bus also reload.
 */
package com.talveno.haoshuimian.modules.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.fragment.TrainVideoTipsFragment;
import com.talveno.haoshuimian.MVP.viewmodel.TrainVideoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.XTabPagerAdapter;
import com.talveno.haoshuimian.model.AwardToastModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.model.VideoMainModel;
import com.talveno.haoshuimian.modules.cash.BuyVideoActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.MartetUtils;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.VideoUtils;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.toast.AwardToast;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.bboylin.universialtoast.UniversalToast;

public class TrainVideoActivity extends BaseActivity {

    @BindView(R.id.video_viewpager)
    ViewPager videoViewpager;
    @BindView(R.id.video_main_img)
    ImageView videoMainImg;
    @BindView(R.id.train_video_play)
    RelativeLayout trainVideoPlay;
    @BindView(R.id.video_tab_layout)
    XTabLayout videoTabLayout;
    @BindView(R.id.tv_buy_pro_vip)
    TextView tv_buy_pro_vip;
    @BindView(R.id.video_class)
    TextView videoClass;
    @BindView(R.id.tv_buy_vip)
    TextView tv_buy_vip;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.train_video_video)
    JCVideoPlayerStandard trainVideoVideo;
    @BindView(R.id.train_video_title)
    TextView trainVideoTitle;
    @BindView(R.id.train_video_show_close_click)
    ImageView trainVideoShowCloseClick;
    @BindView(R.id.train_video_show)
    RelativeLayout trainVideoShow;
    @BindView(R.id.train_video_title_left_click)
    ImageView trainVideoTitleLeftClick;
    @BindView(R.id.train_video_title_click)
    ImageView trainVideoTitleRightClick;
    @BindView(R.id.head_layout)
    ConstraintLayout head_layout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_buy_vip)
    LinearLayout ll_buy_vip;
    @BindView(R.id.tv_viptip)
    TextView tv_viptip;
    @BindView(R.id.img_vip_buy)
    Button img_vip_buy;
    @BindView(R.id.ll_pro_vip)
    LinearLayout ll_pro_vip;
    @BindView(R.id.ll_train_video_vip)
    LinearLayout ll_train_video_vip;
    @BindView(R.id.btn_buy_video)
    Button btn_buy_video;
    /**
     * Sent to the view model and to every tab fragment; the value "professor" selects the
     * expert-service purchase path in setData and onViewClicked.
     */
    private String type;
    private XTabPagerAdapter pagerAdapter;
    /**
     * Id of the lesson to auto-play, compared as a string against String.valueOf(did) of each
     * video lesson.
     */
    private String mainNowid;
    public boolean isTrain;
    /**
     * Holds only the lesson entries whose type is "video", rebuilt in setData; index and every
     * position given to the player refer to this list, not to model.lists.
     */
    private ArrayList<VideoMainModel.ListsBean> videoList = new ArrayList<>();
    /**
     * Set once any lesson has started playing; goneVideo and onDestroy release the player only
     * when it is true.
     */
    private boolean flag = false;
    /**
     * Reset for each new lesson so the half-way report in onPlayingProgress fires at most once per
     * lesson.
     */
    private boolean isFinish = false;
    private TrainVideoViewModel viewModel;
    private QMUITipDialog loadingDialog;
    private VideoMainModel videoMainModel;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Set when the view model reports that a lesson was recorded; consumed either by setData
     * (which then skips auto-play) or by the panel close button (which reloads).
     */
    private boolean needRefresh = false;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_train_video;
    }

    @Override
    protected void initView() {
        setNeedUnify(false);
        Intent intent = getIntent();
        // Configures the embedded player before any lesson is loaded: back image and title are
        // hidden and the back listener defers to JCVideoPlayer.backPress.
        trainVideoVideo.goneBackImage(false);
        trainVideoVideo.setPlayStatu(false);
        trainVideoVideo.goneTitle();
        trainVideoVideo.setOnClickBackListener(new JCVideoPlayer.OnClickBackListener() {
            @Override
            public void onClickBack() {
                JCVideoPlayer.backPress();
            }
        });

        // Extras read here decide the purchase bar, the fragments' arguments and the auto-play
        // target, so they must be read before any data arrives.
        type = intent.getStringExtra("type");
        mainNowid = intent.getStringExtra("nowid");
        isTrain = intent.getBooleanExtra("isTrain", false);

        hideTitleBar();
        // initData creates viewModel, which initHttpData dereferences, so it must run before any
        // reload is requested.
        initData();


        collapsingToolbarLayout.setTitle("");
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_arrow_left_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The lesson counter shows only when the header is fully expanded, where offset is
                // exactly 0.
                videoClass.setVisibility(offset == 0 ? View.VISIBLE : View.GONE);

                // toolbar fades to white as the header collapses
                double radio = Math.abs(offset) * 1.0f / appBarLayout.getTotalScrollRange();
                // Offset is negative while collapsing, hence the abs; with totalScrollRange 400
                // and offset -200, radio is 0.5 and alpha is (int)127.5 = 127.
                toolbar.setBackgroundColor(Color.argb((int) (255.0 * radio), 255, 255, 255));

                // Past half collapse the white background needs the black arrow and the divider;
                // at exactly 0.5 the white arrow stays.
                if (radio > 0.5) {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_black);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.white_arrow_left_back);
                    divider.setVisibility(View.GONE);
                }

            }
        });
    }

    private void initData() {
        // The dialog stays up until the first status arrives; buyProVip later reuses this same
        // dialog.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...").create();
        loadingDialog.show();

        viewModel = ViewModelProviders.of(this).get(TrainVideoViewModel.class);
        viewModel.getData().observe(this, new Observer<VideoMainModel>() {
            @Override
            public void onChanged(VideoMainModel model) {
                // The outcome is read from the view model's status, not from the delivered value,
                // so a SUCCESS with a null model still switches to the content view without
                // calling setData.
                switch (viewModel.getStatus()) {
                    case FAILED:
                        loadingDialog.dismiss();
                        showNoDateView();
                        break;
                    case SUCCESS:
                        showHaveDateView();
                        loadingDialog.dismiss();
                        if (model != null) {
                            setData(model);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.playVideoModel.observe(this, new Observer<VideoMainModel.ListsBean>() {
            @Override
            public void onChanged(VideoMainModel.ListsBean listsBean) {
                if (listsBean != null) {
                    // The field index is set before playing because playIndexVideo reads the
                    // parameter to pick the lesson but reads the field to decide arrow visibility.
                    index = videoList.indexOf(listsBean);
                    if (index == -1) {
                        // fall back to matching by id
                        for (VideoMainModel.ListsBean model : videoList) {
                            if (model.did == listsBean.did) {
                                index = videoList.indexOf(model);
                                break;
                            }
                        }
                    }
                    try {
                        playIndexVideo(index);
                    } catch (Exception e) {

                    }
                }
            }
        });
        viewModel.sendPlayEnd.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only marks the screen stale; the reload happens later, when the panel is closed
                // or an event triggers initHttpData.
                needRefresh = true;
            }
        });
    }


    private void initViewPager(VideoMainModel model) {
        // setData runs again on every reload, so both lists are emptied before the tabs are
        // rebuilt.
        fragmentList.clear();
        titleList.clear();

        TrainVideoDesFragment fragment = new TrainVideoDesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        // The description tab exists only when isshow is "Y"; the schedule tab is always present
        // and the notes tab is dropped when MartetUtils reports isHuaWei.
        if ("Y".equals(model.isshow)) {
            titleList.add("介绍");
            fragmentList.add(fragment);
        }
        fragmentList.add(TrainVideoListFragment.newInstance(type));
        titleList.add("课表");

        if (!MartetUtils.getTools().isHuaWei) {
            titleList.add("心得");
            fragmentList.add(TrainVideoTipsFragment.newInstance(type));
        }
        pagerAdapter = new XTabPagerAdapter(getSupportFragmentManager(), TrainVideoActivity.this, fragmentList, titleList);
        // Keeping as many offscreen pages as there are tabs keeps every fragment alive while
        // switching tabs.
        videoViewpager.setOffscreenPageLimit(fragmentList.size());
        videoViewpager.setAdapter(pagerAdapter);
        videoTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        videoTabLayout.setupWithViewPager(videoViewpager);
        videoTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                videoViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


        // Opens on the schedule tab, which is position 1 when the description tab precedes it and
        // position 0 otherwise.
        if ("Y".equals(model.isshow)) {
            videoViewpager.setCurrentItem(1);
        } else {
            videoViewpager.setCurrentItem(0);
        }
    }

    /**
     * @return true 能看，false 不能看
     */
    public boolean isVipWhenItemClick() {
        // Reads videoMainModel, so it is only meaningful after setData has run; when the user is
        // not a member it also reveals the purchase bar.
        if ("N".equals(videoMainModel.isvip)) {
            ll_buy_vip.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    private void setData(VideoMainModel model) {
        this.videoMainModel = model;
        // viewPager
        initViewPager(model);


        // An empty cover leaves whatever image the layout already shows.
        if (!TextUtils.isEmpty(model.cover)) {
            Glide.with(this).load(model.cover)
                    .placeholder(R.drawable.place_holder_image)
                    .error(R.drawable.place_holder_image).into(videoMainImg);
        }

        // A logged-out user always gets the single-purchase bar priced at proprice, whatever the
        // type; logged-in users go through the professor, training or general-membership branches
        // in that order.
        if ("N".equals(App.getUserData().getIslogin())) {
            tv_buy_vip.setText(model.viptip);
            ll_pro_vip.setVisibility(View.VISIBLE);
            tv_buy_pro_vip.setText("购买 | ¥" + model.proprice);
        } else if ("professor".equals(type)) {
            // For the expert service the bar shows only when the user has neither membership nor
            // the expert purchase.
            if ("N".equals(model.isvip) && "N".equals(model.ispro)) {
                // 不是会员
                tv_buy_vip.setText(model.viptip);
                ll_pro_vip.setVisibility(View.VISIBLE);
                tv_buy_pro_vip.setText("购买 | ¥" + model.proprice);
                btn_buy_video.setText(model.trainprice + "元购买本专辑");
            } else {
                // 会员
                ll_pro_vip.setVisibility(View.GONE);
            }
        } else if (isTrain) {
            if ("N".equals(model.isvip)) {
                // 不是会员
                tv_buy_vip.setText(model.viptip);
                ll_pro_vip.setVisibility(View.VISIBLE);
                // For training courses both the bar and the album button show trainprice, e.g.
                // trainprice 30 gives "购买 | ¥30" and "30元购买本专辑".
                tv_buy_pro_vip.setText("购买 | ¥" + model.trainprice);
                btn_buy_video.setText(model.trainprice + "元购买本专辑");
            } else {
                ll_pro_vip.setVisibility(View.GONE);
            }
        } else {
            if ("Y".equals(model.isvip)) {
                ll_train_video_vip.setVisibility(View.GONE);
            } else {
                // The general case shows the membership bar instead and hides the album purchase
                // button.
                tv_viptip.setText(model.viptip);
                ll_train_video_vip.setVisibility(View.VISIBLE);
                btn_buy_video.setVisibility(View.GONE);
                img_vip_buy.setBackground(ContextCompat.getDrawable(this, R.drawable.buy_vip_btn_bg));
            }

        }

        collapsingToolbarLayout.setTitle(model.title);
        // With total 10 and nowclass 3 this reads "共10课时(已开放3/10)".
        String tips = "共" + model.total + "课时(已开放" + model.nowclass + "/" + model.total + ")";
        videoClass.setText(tips);

        // Published before the empty check so the list fragments still receive a null or empty
        // list and can clear themselves.
        viewModel.listModels.setValue(model.lists);

        List<VideoMainModel.ListsBean> models = model.lists;
        if (models == null || models.size() == 0) {
            return;
        }
        viewModel.listModels.setValue(models);

        // After a reload caused by a recorded lesson, auto-play is skipped once so the player is
        // not restarted from the intent's lesson.
        if (needRefresh) {
            needRefresh = false;
            return;
        }
        // Auto-play applies only to members; for others videoList is not rebuilt here.
        if ("Y".equals(model.isvip)) {
            videoList.clear();

            // Non-video entries are skipped, so positions shift: lists [article, video did 5,
            // video did 8] give videoList [5, 8], and mainNowid "8" yields videoP 1.
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).type.equals("video")) {
                    videoList.add(models.get(i));
                }
            }
            // 1000 means the requested video was not found
            int videoP = 1000;

            for (int i = 0; i < videoList.size(); i++) {
                if (String.valueOf(videoList.get(i).did).equals(mainNowid)) {
                    videoP = i;
                    break;
                }
            }
            if (videoP != 1000) {
                final int finalVideoP = videoP;
                // The Handler is created on the main thread, where the LiveData observer runs, so
                // the delayed play also runs there after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index = finalVideoP;
                        try {
                            playIndexVideo(finalVideoP);
                        } catch (Exception e) {

                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    protected void initHttpData() {
        viewModel.getHttpData(type);
    }

    /**
     * Slides the play area up from 450 dp below its place over 500 ms; the panel is made visible
     * first so the motion is seen.
     */
    private void showVideo() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, CommentUtil.dpToPx(App.getInstance(), 450),
                Animation.ABSOLUTE, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation when it ends drops the kept fill transform, leaving the
                // view at its laid-out position.
                if (trainVideoPlay != null) {
                    trainVideoPlay.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (trainVideoShow != null) {
            trainVideoShow.setVisibility(View.VISIBLE);
        }
        if (trainVideoPlay != null) {
            trainVideoPlay.startAnimation(animation);
        }
    }

    /**
     * Slides the play area 450 dp down, then hides the panel and releases players only if a lesson
     * was ever started.
     */
    private void goneVideo() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, CommentUtil.dpToPx(App.getInstance(), 450));
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (trainVideoPlay != null) {
                    trainVideoPlay.clearAnimation();
                    trainVideoShow.setVisibility(View.GONE);
                    if (flag) {
                        JCVideoPlayer.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (trainVideoPlay != null) {
            trainVideoPlay.startAnimation(animation);
        }
    }

    /**
     * Current position in videoList, shared by both play methods, the arrow buttons and the
     * in-player list clicks.
     */
    private int index;

    /**
     * Opens the panel if hidden and plays videoList[finalVideoP]; callers keep index equal to
     * finalVideoP first. In a three-lesson list, index 0 hides the left arrow and index 2 hides
     * the right one.
     */
    private void playIndexVideo(final int finalVideoP) {
        trainVideoTitle.setText(videoList.get(finalVideoP).vname);
        // Clears the previous highlight before this lesson is marked, keeping at most one isCheck
        // entry true.
        cleanListStatus();
        if (trainVideoShow.getVisibility() == View.GONE) {
            showVideo();
        }
        trainVideoTitleLeftClick.setVisibility(View.VISIBLE);
        trainVideoTitleRightClick.setVisibility(View.VISIBLE);
        if (index == 0) {
            trainVideoTitleLeftClick.setVisibility(View.INVISIBLE);
        }
        if (index == videoList.size() - 1) {
            trainVideoTitleRightClick.setVisibility(View.INVISIBLE);
        }

        flag = true;
        isFinish = false;
        final VideoMainModel.ListsBean model = videoList.get(finalVideoP);
        // The URL comes from getSignAndUrl; finishing playback slides the panel away.
        VideoUtils.autoPlayVideo(TrainVideoActivity.this, trainVideoVideo, getSignAndUrl(model.did + "", model.playtype), model.vname, new MyVideoInterface() {

            @Override
            public void onPlayCompleted() {
                goneVideo();
            }

            @Override
            public void onPlayingProgress(int currentPosition, int duration) {
                if (!isFinish) {
                    // Integer division: for a 600000 ms lesson the report fires once position
                    // reaches 300000 ms, then isFinish blocks repeats.
                    if (currentPosition >= (duration / 2)) {
                        sendHttpData(model.did + "", model.playtype);
                        isFinish = true;
                    }
                }
            }

            @Override
            public void onPlayPrepared() {

            }

            @Override
            public void onError() {

            }
        });
        // Marks and sends the list to the player's own lesson list; a tap there plays only
        // unlocked ("N") lessons and switches to playIndexAllVideo.
        videoList.get(index).isCheck = true;
        trainVideoVideo.setListDatas(videoList, index);
        trainVideoVideo.setOnItemClickListener(new JCVideoPlayer.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                if (videoList.get(position).locked.equals("N")) {
                    videoList.get(index).isCheck = false;
                    index = position;
                    try {
                        playIndexAllVideo(index);
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * Same flow as playIndexVideo, used after a tap in the player's lesson list: it plays through
     * autoPlayVideoAll and does not reopen the panel.
     */
    private void playIndexAllVideo(final int finalVideoP) {
        trainVideoTitle.setText(videoList.get(finalVideoP).vname);
        cleanListStatus();
        flag = true;
        isFinish = false;
        trainVideoTitleLeftClick.setVisibility(View.VISIBLE);
        trainVideoTitleRightClick.setVisibility(View.VISIBLE);
        if (index == 0) {
            trainVideoTitleLeftClick.setVisibility(View.INVISIBLE);
        }
        if (index == videoList.size() - 1) {
            trainVideoTitleRightClick.setVisibility(View.INVISIBLE);
        }
        final VideoMainModel.ListsBean model = videoList.get(finalVideoP);
        VideoUtils.autoPlayVideoAll(TrainVideoActivity.this, trainVideoVideo, getSignAndUrl(model.did + "", model.playtype), model.vname, new MyVideoInterface() {

            @Override
            public void onPlayCompleted() {
                // Completion here first calls JCVideoPlayer.backPress and then slides the panel
                // down.
                JCVideoPlayer.backPress();
                goneVideo();
            }

            @Override
            public void onPlayingProgress(int currentPosition, int duration) {
                if (!isFinish) {
                    if (currentPosition >= (duration / 2)) {
                        sendHttpData(model.did + "", model.playtype);
                        isFinish = true;
                    }
                }
            }

            @Override
            public void onPlayPrepared() {

            }

            @Override
            public void onError() {

            }
        });
        videoList.get(index).isCheck = true;
        trainVideoVideo.setListDatas(videoList, index);
        trainVideoVideo.setOnItemClickListener(new JCVideoPlayer.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                if (videoList.get(position).locked.equals("N")) {
                    videoList.get(index).isCheck = false;
                    index = position;
                    try {
                        playIndexAllVideo(index);

                    } catch (Exception e) {

                    }
                }
            }
        });

    }


    /**
     * Stops at the first checked entry, which is enough because the play methods only ever mark
     * videoList[index].
     */
    private void cleanListStatus() {
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).isCheck) {
                videoList.get(i).isCheck = false;
                break;
            }
        }
    }

    private void sendHttpData(String did, String playtype) {
        viewModel.sendPlayEnd(did, playtype);
    }


    /**
     * Builds the play-init URL from user id, playtype, lesson id and a millisecond timestamp, plus
     * a lowercase MD5 over id, that same timestamp and a fixed suffix; returns "" when there is no
     * user data.
     */
    private String getSignAndUrl(String did, String playtype) {
        String timeStamp = System.currentTimeMillis() + "";
        if (App.getUserData() != null) {
            return "http://service.app.example/v3/patient/play/init&userid=" + App.getUserData().getUserid() +
                    "&type=" + playtype
                    + "&id=" + did
                    + "&timestamp=" + timeStamp
                    + "&sign=" + SafeUtils.MD5(did + timeStamp + "YOUR_SIGN_SALT").toLowerCase();

        }
        return "";
    }

    @OnClick({R.id.train_video_show_close_click, R.id.train_video_title_click, R.id.train_video_title_left_click,
            R.id.tv_buy_vip, R.id.tv_buy_pro_vip, R.id.ll_train_video_vip, R.id.img_vip_close, R.id.img_vip_buy, R.id.btn_buy_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_vip:
            case R.id.ll_train_video_vip:
                // Each purchase button sends logged-out users to login and stops there.
                if ("N".equals(App.getUserData().getIslogin())) {
                    LoginUtil.login(this, "44", false);
                    return;
                }
                startActivity(new Intent(TrainVideoActivity.this, BuyVipActivity.class));
                break;
            case R.id.tv_buy_pro_vip:
                if ("N".equals(App.getUserData().getIslogin())) {
                    LoginUtil.login(this, "44", false);
                    return;
                }
                // Expert service goes through buyProVip, training opens BuyVideoActivity, and
                // other types do nothing on this button.
                if ("professor".equals(type)) {
                    buyProVip();
                } else if (isTrain) {
                    startActivity(new Intent(this,BuyVideoActivity.class));
                }

                break;
            case R.id.train_video_title_left_click:
                // Steps back only when the previous lesson is unlocked; otherwise index stays put
                // and a toast is shown. Both arrows play through playIndexVideo.
                if (index > 0) {
                    if (videoList.get(index - 1).locked.equals("N")) {
                        index--;
                        try {
                            playIndexVideo(index);
                        } catch (Exception e) {

                        }
                    } else {
                        AwardToastModel model = new AwardToastModel("下个视频还未开启", "", "", "明天来学习吧", "", "", "");
                        AwardToast.makeText(App.getInstance(), model, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.train_video_title_click:
                // The size check keeps index + 1 within videoList before looking at the next
                // lesson's lock.
                if (videoList.size() > index + 1) {
                    if (videoList.get(index + 1).locked.equals("N")) {
                        index++;
                        try {
                            playIndexVideo(index);
                        } catch (Exception e) {

                        }
                    } else {
                        AwardToastModel model = new AwardToastModel("下个视频还未开启", "", "", "明天来学习吧", "", "", "");
                        AwardToast.makeText(App.getInstance(), model, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.train_video_show_close_click:
                // If a lesson was recorded while watching, closing the panel reloads so the
                // schedule reflects it.
                goneVideo();
                if (needRefresh) {
                    initHttpData();
                }
                break;
            case R.id.img_vip_close:
                ll_buy_vip.setVisibility(View.GONE);
                break;
            case R.id.btn_buy_video:
                if ("N".equals(App.getUserData().getIslogin())) {
                    LoginUtil.login(this, "44", false);
                    return;
                }
                ll_buy_vip.setVisibility(View.GONE);
                if ("professor".equals(type)) {
                    buyProVip();
                } else if (isTrain) {
                    startActivity(new Intent(this,BuyVideoActivity.class));
                }
                break;
            case R.id.img_vip_buy:
                if ("N".equals(App.getUserData().getIslogin())) {
                    LoginUtil.login(this, "44", false);
                    return;
                }
                ll_buy_vip.setVisibility(View.GONE);
                startActivity(BuyVipActivity.class);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void upDataHttpData(EventBusModel bus) {
        String code = bus.getCode();
        // on_payment_successed is also handled by onFragmentPhoneOrderPaySuccess, so that code
        // reaches initHttpData from both subscribers.
        if (code.equals("on_payment_successed")) {
            ll_buy_vip.setVisibility(View.GONE);
            initHttpData();
        } else if ("train_video_login_success".equals(code)) {
            initHttpData();
        }

    }

    /**
     * Reuses the screen's loading dialog, which onFinish dismisses whether or not the request
     * succeeded.
     */
    private void buyProVip() {

        loadingDialog.show();
        new HttpUtils(this).request("https://service.app.example/v3/patient/Yizhu/buyProfessorService", new HashMap<>(), new com.talveno.haoshuimian.utils.http.Callback<String>() {
            @Override
            public void onSucceed(String result, String statuCode, String data) {

                // On status "200" the payment fields are read from data and handed to
                // PaymentActivity under "buyprofessor"; any other status shows the msg field of
                // the full result.
                if ("200".equals(statuCode)) {
                    String amount = JsonUtils.getSinglePara(data, "amount");
                    String favour = JsonUtils.getSinglePara(data, "favour");
                    String buytype1 = JsonUtils.getSinglePara(data, "buytype1");
                    String buytype2 = JsonUtils.getSinglePara(data, "buytype2");
                    String couponid = JsonUtils.getSinglePara(data, "couponid");
                    String extra = JsonUtils.getSinglePara(data, "extra");
                    Intent intent = new Intent(TrainVideoActivity.this, PaymentActivity.class);
                    intent.putExtra("paymentData", new PaymentData("buyprofessor", amount, favour, buytype1, buytype2, couponid, extra));
                    startActivity(intent);
                } else {
                    String msg = JsonUtils.getSinglePara(result, "msg");
                    UniversalToast.makeText(TrainVideoActivity.this, msg, Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
                }

            }

            @Override
            public void onFailed(int what, Response response) {
                // The error toast shows the localized message of the exception the response
                // carries.
                String mesErr = response.getException().getLocalizedMessage();
                UniversalToast.makeText(TrainVideoActivity.this, mesErr, Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).show();
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player only if this screen started a lesson.
        if (flag) {
            JCVideoPlayer.releaseAllVideos();
        }


    }


    /**
     * 专家服务购买完成、支付成功时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentPhoneOrderPaySuccess(EventBusModel bus) {
        String code = bus.getCode();
        // cbt_refresh, finish_buy_professor and on_payment_successed all just reload the course
        // data.
        if (code.equals("cbt_refresh")) {
            initHttpData();
        } else if ("finish_buy_professor".equals(code)) {
            initHttpData();
        } else if (code.equals("on_payment_successed")) {
            initHttpData();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}

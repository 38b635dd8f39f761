/*
 * Shows the discover feed: a ChoicenessViewModel fetch publishes one ChoicenessModel, and its
 * observer fills a banner carousel, a sleep-topic card, a paged PK or challenge section, a doctor
 * row and a product row, hiding the banner, topic and PK sections when their data is absent.
 * MyWeakHandler runs three timed loops over shared fields: banner scrolling via currentItem, a
 * pick-button hint on the current PK holder, and PK paging via pkCurItem. Lifecycle callbacks,
 * pull-to-refresh and EventBus codes rerun the fetch or start and stop those loops. Each
 * PkViewHolder sends a left or right pick through the view model and mirrors it onto its loop
 * duplicate.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.model.ChoiceDoctorModel;
import com.talveno.haoshuimian.MVP.model.ChoiceMatchListModel;
import com.talveno.haoshuimian.MVP.model.ChoiceMatchModel;
import com.talveno.haoshuimian.MVP.model.ChoicenessBannerModel;
import com.talveno.haoshuimian.MVP.model.ChoicenessModel;
import com.talveno.haoshuimian.MVP.model.ChoicenessSleepsayModel;
import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.MVP.viewmodel.ChoicenessViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.ChallengeInfosActivity;
import com.talveno.haoshuimian.adapter.recyclerview.BannerRcyAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.DiscoverMarketAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.HotDoctorAdapter;
import com.talveno.haoshuimian.adapter.viewpager.MyPkPagerAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.DiscoverMarketJpModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.modules.mall.MarketProductInfoActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.MartetUtils;
import com.talveno.haoshuimian.view.PileLayout;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.dialog.AlertWebviewDialog;
import com.talveno.haoshuimian.view.header.MyPullToRefreshHeader;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;
import com.talveno.haoshuimian.view.recyclerview.banner.BannerRecyclerView;
import com.talveno.haoshuimian.view.recyclerview.banner.BannerScaleHelper;
import com.talveno.haoshuimian.view.viewpager.LoopWrapViewPager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class ChoicenessFragment extends BaseFragment {

    private static final String TAG = "ChoicenessFragment";
    /**
     * Banner period: after the first tick, which comes 1500 ms after start, message 0 advances one
     * item every 3000 ms.
     */
    private static final int DELAY_TIME = 3000;//幻灯片延时间
    /**
     * PK auto-page period, also the delay setPkHolder uses to push back the next page turn after
     * any page change.
     */
    private static final int PK_DELAY_TIME = 5000;//pk延时间
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.fr_banner)
    FrameLayout frBanner;
    @BindView(R.id.tv_sleep_say_more)
    TextView tvSleepSayMore;
    @BindView(R.id.tv_sleep_say_title)
    TextView tvSleepSayTitle;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.tv_sleep_say_answer)
    TextView tvSleepSayAnswer;
    @BindView(R.id.pile_layout)
    PileLayout pileLayout;
    @BindView(R.id.sleep_say)
    ConstraintLayout sleepSay;
    @BindView(R.id.ll_sleep_say_title)
    LinearLayout llSleepSayTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.textview_doctor)
    TextView textviewDoctor;
    @BindView(R.id.tv_doctor_more)
    TextView tvDoctorMore;
    @BindView(R.id.rcy_doctor)
    RecyclerView rcyDoctor;
    @BindView(R.id.textview_market)
    TextView textviewMarket;
    @BindView(R.id.tv_market_more)
    TextView tvMarketMore;
    @BindView(R.id.rcy_market)
    RecyclerView rcyMarket;
    @BindView(R.id.choice_trefresh)
    TwinklingRefreshLayout choiceTrefresh;
    @BindView(R.id.banner_recyclerview)
    BannerRecyclerView bannerRecyclerview;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.viewpager_sleep_say)
    LoopWrapViewPager viewpagerSleepSay;
    @BindView(R.id.img_pk_title)
    ImageView imgPkTitle;
    @BindView(R.id.tv_pk_rule)
    TextView tvPkRule;
    @BindView(R.id.tv_join_history)
    TextView tvJoinHistory;
    @BindView(R.id.sleep_say_indicator)
    MagicIndicator sleepSayIndicator;
    @BindView(R.id.cons_pk)
    ConstraintLayout consPk;


    private AnimationSet animationSet;

    private MyWeakHandler myWeakHandler;
    private List<ChoicenessBannerModel> bannerModelList = new ArrayList<>();
    /**
     * Banner position shared by the scroll listener and message 0. It begins at 300, not 0, is
     * handed to BannerScaleHelper as the first item, then grows by one per tick, e.g. 300, 301,
     * 302.
     */
    private int currentItem = 300;
    private BannerRcyAdapter bannerRcyAdapter;
    /**
     * PK pages in display order. In loop mode a copy of the last match sits in front and a copy of
     * the first at the end, so n matches give n + 2 pages.
     */
    private List<View> pkViewList = new ArrayList<>();
    /**
     * Parallel to pkViewList: for n = 3 in loop mode it is [copy of last (pos -1), match 0, match
     * 1, match 2, copy of first (pos -2)].
     */
    private List<PkViewHolder> viewHolderList = new ArrayList<>();//pk布局集合
    private String topicTrendid;//同睡话题id
    private List<ChoiceDoctorModel> hotDoctorList = new ArrayList<>();
    private HotDoctorAdapter hotDoctorAdapter;
    private DiscoverMarketAdapter marketAdapter;
    private List<DiscoverMarketJpModel> marketList;//热门商品当前数据
    private ViewPager.OnPageChangeListener pkPageChangeListener;//pk页面切换监听
    private ChoicenessViewModel viewModel;

    /**
     * Set once the afternoon reload has run; nothing in this class sets it back, so judgeTime
     * reloads at most once per fragment instance.
     */
    private boolean isRefreshed = false;//标识知否已经刷新过
    /**
     * Lets onResume skip the time check on the first resume; only later resumes call judgeTime.
     */
    private boolean isFirstSee = true;//标识onResum是否是第一次执行
    /**
     * False only when the match list has exactly one entry; read by the handler, the page listener
     * and changePkSelectStatus.
     */
    private boolean isLoop = true;//pk是否轮播
    /**
     * Page index the handler advances for message 2; reset to 0 on pull refresh and reapplied by
     * setPkData, so a plain reload keeps the current page.
     */
    private int pkCurItem = 0;//pk当前显示位置

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before the fragment is resumed are ignored; onResume
        // starts the loops in that case.
        if (isResumed()) {
            if (isVisibleToUser) {
                // The carousel only restarts when banners exist, since an empty list hides the
                // banner frame.
                if (myWeakHandler != null && !CommentUtil.isEmpty(bannerModelList)) {
                    myWeakHandler.start();
                }
                // Becoming visible may also trigger the once-only afternoon reload.
                judgeTime();
            } else {
                if (myWeakHandler != null) {
                    myWeakHandler.stop();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myWeakHandler != null && !CommentUtil.isEmpty(bannerModelList)) {
            myWeakHandler.start();
        }
        if (isFirstSee) {
            isFirstSee = false;
        } else {
            judgeTime();
        }
    }

    /**
     * Reloads feed data once per fragment when the local hour is past 12, i.e. from 13:00 on. At
     * 12:59 the hour is 12 and nothing happens; at 13:00 it reloads and sets isRefreshed, so later
     * calls return early.
     */
    private void judgeTime() {
        //防止执行多次
        if (isRefreshed) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //大于12点刷新一下数据
        if (hour > 12) {
            initHttpData();
            isRefreshed = true;
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_choiceness;
    }

    @Override
    protected void initView(View view) {
        // This registration is paired with the isRegistered check and unregister in onDestroyView.
        EventBus.getDefault().register(this);
        hideTitleBar();
        initPullToRefresh();//初始化下拉加荷载
        // initData creates the handler and view model, so it must run before anything that calls
        // initHttpData or touches myWeakHandler.
        initData();
    }

    @Override
    protected void initHttpData() {
        // This only starts the request; the result arrives through the LiveData observer set up in
        // initData.
        viewModel.getHttpData();
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        initHttpData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // One shared AnimationSet instance is started by every PK holder's pick hint.
        animationSet = (AnimationSet) AnimationUtils.loadAnimation(getFragmentContext(), R.anim.pk_translate_anim);
        myWeakHandler = new MyWeakHandler(ChoicenessFragment.this);
        // The ViewModel is scoped to this fragment; getData() is the LiveData every fetch
        // publishes to.
        viewModel = ViewModelProviders.of(ChoicenessFragment.this).get(ChoicenessViewModel.class);
        viewModel.getData().observe(ChoicenessFragment.this, new Observer<ChoicenessModel>() {
            @Override
            public void onChanged(final ChoicenessModel data) {
                // A null model hides all content via showNoDateView; otherwise the sections fill
                // in this fixed order, and each setter decides for its own section.
                if (data != null) {
                    showHaveDateView();
                    initBanner(data.bannerlists);
                    ChoicenessSleepsayModel sleepsay = data.sleepsay;
                    if (MartetUtils.getTools().isInstalled("com.huawei.appmarket", mActivity)) {//如果华为市场 隐藏敏感内容
                        sleepsay = null;
                    }
                    // Passing null here makes setSleepSayData hide both the title row and the
                    // card.
                    setSleepSayData(sleepsay);
                    setPkData(data.matchlists);
                    setDoctorData(data.doctorlists);
                    setMarketData(data.productlists);
                } else {
                    showNoDateView();
                }
                // This runs on refreshes and plain loads alike. During a pull refresh the handler
                // drops messages until this 800 ms callback clears its flag. The banner tick that
                // initBanner's start() posts at 1500 ms and the hint that setPkHolder posts at
                // 1000 ms come later, so they survive, while start()'s immediate messages 1 and 2
                // are dropped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against the view being gone by the time the delay ends.
                        if (choiceTrefresh != null) {
                            myWeakHandler.setRefresh(false);
                            choiceTrefresh.finishRefreshing();
                            choiceTrefresh.finishLoadmore();
                        }
                    }
                }, 800);
            }
        });
    }

    /**
     * 初始化下拉加荷载
     */
    private void initPullToRefresh() {
        //下拉加荷载
        MyPullToRefreshHeader refreshHead = new MyPullToRefreshHeader(getFragmentContext(), null, 0);
        choiceTrefresh.setHeaderView(refreshHead);
        // The layout is set to pull the ScrollView with a floating header; load-more is turned
        // off, so onLoadMore stays empty.
        choiceTrefresh.setEnableLoadmore(false);
        choiceTrefresh.setEnableOverScroll(false);
        choiceTrefresh.setFloatRefresh(true);
        choiceTrefresh.setHeaderHeight(70);
        choiceTrefresh.setMaxHeadHeight(150);
        choiceTrefresh.setTargetView(scroll);
        choiceTrefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                myWeakHandler.setRefresh(true);
                // The refresh flag is set first so handler messages are ignored until the observer
                // clears it, and pkCurItem is reset so setPkData lands on page 0.
                pkCurItem = 0;
                myWeakHandler.stop();
                initHttpData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }


    /**
     * 初始化幻灯片
     */
    private void initBanner(List<ChoicenessBannerModel> bannerlists) {
        // An empty or null list hides the frame and returns, leaving the old bannerModelList and
        // handler state untouched.
        if (CommentUtil.isEmpty(bannerlists)) {
            frBanner.setVisibility(View.GONE);
            return;
        }
        frBanner.setVisibility(View.VISIBLE);
        // The list is refilled in place; it is the same list object that was handed to the
        // adapter.
        bannerModelList.clear();
        bannerModelList.addAll(bannerlists);
        // Later loads reuse the adapter, scroll back to the saved position and restart the timers.
        if (bannerRcyAdapter != null) {
            bannerRcyAdapter.notifyDataSetChanged();
            bannerRecyclerview.smoothScrollToPosition(currentItem);
            myWeakHandler.start();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerRecyclerview.setLayoutManager(layoutManager);
        bannerRcyAdapter = new BannerRcyAdapter(getFragmentContext(), bannerModelList);
        bannerRecyclerview.setAdapter(bannerRcyAdapter);
        bannerRcyAdapter.setOnItemClickListsner(new BannerRcyAdapter.OnItemClickListsner() {
            @Override
            public void onItemClick(ChoicenessBannerModel banner) {
                bannerItemClick(banner);
            }
        });
        // The scale helper starts at currentItem, 300 on the first build, so the carousel opens
        // there.
        BannerScaleHelper scaleHelper = new BannerScaleHelper();
        scaleHelper.setFirstItemPos(currentItem);
        scaleHelper.attachToRecyclerView(bannerRecyclerview);
        bannerRecyclerview.clearOnPageChangeListeners();
        // The page listener keeps currentItem in step with manual swipes, so the next timer tick
        // continues from the page the user left.
        bannerRecyclerview.addOnPageChangeListener(new BannerRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }
        });

        myWeakHandler.start();
    }

    /**
     * 幻灯片点击事件处理
     */
    private void bannerItemClick(ChoicenessBannerModel banner) {
        String bannerid = banner.bannerid;
        String title = banner.title;
        DiscoverShareDataModel discoverShareDataModel = banner.sharedata;
        String bannertype = banner.bannertype;
        Intent intent;
        switch (bannertype) {
            case "video"://专家秀
                intent = new Intent(getFragmentContext(), VideoDetailActivity.class);
                intent.putExtra("videoid", bannerid);
                intent.putExtra("key", "0");
                startActivity(intent);
                break;
            case "active"://活动详情
                intent = new Intent(getFragmentContext(), ActivityInfoActivity.class);
                intent.putExtra("id", bannerid);
                intent.putExtra("model", discoverShareDataModel);
                intent.putExtra("title", title);
                intent.putExtra("key", "0");
                startActivity(intent);
                break;
            case "knowlege":
            case "knowledge"://知识文章，直接进入文章详情
                intent = new Intent(getFragmentContext(), ActivityInfoActivity.class);
                intent.putExtra("id", bannerid);
                intent.putExtra("model", discoverShareDataModel);
                intent.putExtra("title", title);
                intent.putExtra("key", "1");
                startActivity(intent);
                break;
            case "challenge":
                intent = new Intent(getFragmentContext(), ChallengeInfosActivity.class);
                intent.putExtra("challengeid", bannerid);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case "trend":
                intent = new Intent(getFragmentContext(), CommunityInfoActivity.class);
                intent.putExtra("trendid", bannerid);
                startActivity(intent);
                break;
        }
    }

    /**
     * 同睡话题数据
     */
    private void setSleepSayData(ChoicenessSleepsayModel sleepsay) {
        //同睡话题
        if (sleepsay == null) {
            // A null topic, including the one forced by the market check, hides both the section
            // title and the card.
            llSleepSayTitle.setVisibility(View.GONE);
            sleepSay.setVisibility(View.GONE);
        } else {
            llSleepSayTitle.setVisibility(View.VISIBLE);
            sleepSay.setVisibility(View.VISIBLE);
            // Stored for the card click, which only navigates when this id is non-empty.
            topicTrendid = sleepsay.trendid;
            String title = TextUtils.isEmpty(sleepsay.title) ? "" : sleepsay.title;
            tvSleepSayTitle.setText(title);
            String num = TextUtils.isEmpty(sleepsay.num) ? "" : sleepsay.num;
            tvJoinNum.setText(num + "人参与");
            String answer = TextUtils.isEmpty(sleepsay.answer) ? "" : sleepsay.answer;
            tvSleepSayAnswer.setText(answer);
            List<String> pics = sleepsay.pics;
            // Old avatars are removed before the empty check, so a topic without pictures shows
            // none rather than the previous ones.
            pileLayout.removeAllViews();
            if (CommentUtil.isEmpty(pics)) return;
            LayoutInflater inflater = LayoutInflater.from(getFragmentContext());
            CircleImageView img;
            // At most five avatars are shown; e.g. eight URLs keep only the first five.
            if (pics.size() > 5)
                pics = pics.subList(0, 5);
            for (int i = 0; i < pics.size(); i++) {
                img = (CircleImageView) inflater.inflate(R.layout.item_praise, pileLayout, false);
                Glide.with(ChoicenessFragment.this).load(pics.get(i)).into(img);
                pileLayout.addView(img);
            }
        }
    }

    /**
     * 擂台数据
     */
    private void setPkData(ChoiceMatchListModel model) {
        // Missing or empty matches hide the section and its indicator and return before any pager
        // state is reset.
        if (null == model || CommentUtil.isEmpty(model.lists)) {
            consPk.setVisibility(View.GONE);
            sleepSayIndicator.setVisibility(View.GONE);
            return;
        }
        // One match means no loop copies and no auto-paging, and initIndicator hides the single
        // dot.
        isLoop = model.lists.size() != 1;

        // Type "pk" picks the PK title image; any other value shows the challenge one.
        if (CommentUtil.isEquals(model.type, "pk")) {
            imgPkTitle.setImageResource(R.drawable.crazy_pk_icon);
        } else {
            imgPkTitle.setImageResource(R.drawable.crazy_challenge_icon);
        }
        consPk.setVisibility(View.VISIBLE);
        sleepSayIndicator.setVisibility(View.VISIBLE);
        // The old adapter is detached first, so the pager is not left holding an adapter whose
        // list is being emptied.
        viewpagerSleepSay.setAdapter(null);
        pkViewList.clear();
        viewHolderList.clear();
        for (int i = 0; i < model.lists.size(); i++) {
            // Real matches are built first with pos 0..n-1, each appended to viewHolderList.
            pkViewList.add(dataToPkView(model.lists.get(i), i));
        }
        if (isLoop) {//需要轮播就添加假的数据
            // Loop copies: the last match goes to the front with pos -1 and the first to the end
            // with pos -2, in the same order in both lists.
            pkViewList.add(0, dataToPkView(model.lists.get(model.lists.size() - 1), -1));
            pkViewList.add(dataToPkView(model.lists.get(0), -2));
        }

        final MyPkPagerAdapter pkPagerAdapter = new MyPkPagerAdapter(getFragmentContext(), pkViewList, isLoop);
        viewpagerSleepSay.setBoundaryLooping(isLoop);
        viewpagerSleepSay.setBoundaryCaching(false);
        viewpagerSleepSay.setAdapter(pkPagerAdapter);
        // Removing the previous listener stops listeners from piling up across reloads.
        if (pkPageChangeListener != null) {
            viewpagerSleepSay.removeOnPageChangeListener(pkPageChangeListener);
        }
        pkPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Maps the selected page to a holder. In loop mode i = 0 picks index 1, i = size -
                // 2 picks index size - 2, and other pages pick i + 1; for n = 3 (size 5), i = 1
                // gives index 2, which is match 1. Handing over the holder also resets the hint
                // and auto-page timers.
                pkCurItem = i;
                if (isLoop) {
                    if (i == 0) {
                        myWeakHandler.setPkHolder(viewHolderList.get(1));
                    } else if (i == viewHolderList.size() - 2) {
                        myWeakHandler.setPkHolder(viewHolderList.get(viewHolderList.size() - 2));
                    } else {
                        myWeakHandler.setPkHolder(viewHolderList.get(i + 1));
                    }
                } else {
                    myWeakHandler.setPkHolder(viewHolderList.get(i));
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        viewpagerSleepSay.addOnPageChangeListener(pkPageChangeListener);
        // Restores the previous page index after a plain reload, or page 0 after a pull refresh.
        viewpagerSleepSay.setCurrentItem(pkCurItem);
        // The first real match is at index 1 in loop mode, past the front copy, and at index 0
        // otherwise.
        if (isLoop) {
            myWeakHandler.setPkHolder(viewHolderList.get(1));
        } else {
            myWeakHandler.setPkHolder(viewHolderList.get(0));
        }
        initIndicator(isLoop);
    }

    /**
     * viewpager指示器
     */
    private void initIndicator(boolean isLoop) {

        // A single page needs no dots. The dot count leaves out the two loop copies, e.g. 5 pages
        // in loop mode give 3 dots.
        if (pkViewList.size() == 1) {
            sleepSayIndicator.setVisibility(View.INVISIBLE);
            return;
        }
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        int count = isLoop ? (pkViewList.size() - 2) : pkViewList.size();
        circleNavigator.setCircleCount(count);
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleColor(Color.parseColor("#FFCCCCCC"));
        int dp = (int) CommentUtil.dpToPx(getFragmentContext(), 7);
        circleNavigator.setCircleSpacing(dp);
        circleNavigator.setSelectedCircleColor(Color.parseColor("#FF7A80FA"));
        circleNavigator.setRadius(CommentUtil.dip2px(getFragmentContext(), 2));
        sleepSayIndicator.setNavigator(circleNavigator);
        // Binding ties the dots to the pager's page events.
        ViewPagerHelper.bind(sleepSayIndicator, viewpagerSleepSay);
    }

    /**
     * 名医汇数据
     */
    private void setDoctorData(final List<ChoiceDoctorModel> doctorlists) {
        // The data is copied into hotDoctorList, which the adapter and click listener both read,
        // so later loads only need notifyDataSetChanged.
        hotDoctorList.clear();
        hotDoctorList.addAll(doctorlists);
        if (null != hotDoctorAdapter) {
            hotDoctorAdapter.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.HORIZONTAL, false);
        rcyDoctor.setLayoutManager(layoutManager);
        hotDoctorAdapter = new HotDoctorAdapter(getFragmentContext(), hotDoctorList);
        rcyDoctor.setAdapter(hotDoctorAdapter);
        // The snap helper is attached once, together with the adapter, so it does not stack up on
        // reloads.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcyDoctor);
        hotDoctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getFragmentContext(), DoctorInfoActivity.class);
                // The position indexes hotDoctorList, which each load refills, so the click reads
                // the latest data.
                intent.putExtra("doctorid", hotDoctorList.get(position).doctorid);
                startActivity(intent);
            }
        });
    }

    /**
     * 热门商品数据
     */
    private void setMarketData(List<DiscoverMarketJpModel> productlists) {
        // Unlike the doctor row, the incoming list itself is stored. The click handler reads
        // marketList, so it follows whatever list the last load supplied.
        marketList = productlists;
        if (null != marketAdapter) {
            marketAdapter.setProductlists(productlists);
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.HORIZONTAL, false);
        rcyMarket.setLayoutManager(layoutManager);
        int dp = (int) CommentUtil.dpToPx(getFragmentContext(), 4);
        // Spacing is added only on the first build; adding it on every load would stack
        // decorations.
        rcyMarket.addItemDecoration(new SpaceItemDecoration(0, 0, dp, dp));

        marketAdapter = new DiscoverMarketAdapter(getFragmentContext(), productlists);
        rcyMarket.setAdapter(marketAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcyMarket);
        marketAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getFragmentContext(), MarketProductInfoActivity.class);
                intent.putExtra("productid", marketList.get(position).productid);
                startActivity(intent);
            }
        });
    }

    /**
     * 构造pk布局
     */
    private View dataToPkView(ChoiceMatchModel matchModel, int pos) {
        // Inflates one PK page and binds a holder to it. A holder with pos -1 goes to the front of
        // viewHolderList, so holder order matches the page order setPkData builds.
        View view = LayoutInflater.from(getFragmentContext()).inflate(R.layout.view_discover_pk_view, null);
        PkViewHolder viewHolder = new PkViewHolder(view, pos);
        viewHolder.setData(matchModel);
        if (pos == -1)
            viewHolderList.add(0, viewHolder);
        else
            viewHolderList.add(viewHolder);
        return view;
    }

    /**
     * Handles the fragment's own section clicks; the "more" links post EventBus codes instead of
     * navigating here.
     */
    @OnClick({R.id.sleep_say, R.id.tv_pk_rule, R.id.tv_join_history, R.id.tv_sleep_say_more, R.id.tv_doctor_more, R.id.tv_market_more})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pk_rule:
                // The rule page opens in a web dialog whose button adds no action of its own.
                new AlertWebviewDialog(getFragmentContext()).builder().setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setUrl("https://service.app.example/v3/patient/active/matchrule").show();
                break;
            case R.id.tv_join_history:
                Intent intent4 = new Intent(getFragmentContext(), MyMatchRecordActivity.class);
                startActivity(intent4);
                break;
            case R.id.sleep_say:
                if (!TextUtils.isEmpty(topicTrendid)) {
                    Intent intent2 = new Intent(getFragmentContext(), CommunityInfoActivity.class);
                    intent2.putExtra("trendid", topicTrendid);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_sleep_say_more:
                EventBus.getDefault().post(new EventBusModel("goto_topic", null));
                break;
            case R.id.tv_doctor_more:
                EventBus.getDefault().post(new EventBusModel("goto_hospitalize", null));
                break;
            case R.id.tv_market_more:
                EventBus.getDefault().post(new EventBusModel("goto_market", null));
                break;
        }
    }

    /**
     * 发现界面，eventbus通知处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void eventChoicenessFrReceive(EventBusModel model) {
        // Two codes trigger a reload. pk_coin_not_enough expects a String message in the model's
        // object and offers a button that opens TaskActivity.
        String code = model.getCode();
        if ("updata_all_fr".equals(code) || "discover_pk_login_success".equals(code)) {
            initHttpData();
        } else if ("pk_coin_not_enough".equals(code)) {
            new AlertDialog(getFragmentContext(), 0).builder()
                    .setMsg((String) model.getObject())
                    .setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("赚取金币", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(TaskActivity.class);
                        }
                    })
                    .setCancelable(false)
                    .setTitle("提示")
                    .show();
        }
    }


    /**
     * Binds and drives one PK page: setData fills it from a match, the pick buttons post a left or
     * right choice, and the handler calls showTranslateAnim while shouldAnim is true.
     */
    class PkViewHolder {

        @BindView(R.id.imageview_banner)
        ImageView imageviewBanner;
        @BindView(R.id.tv_award)
        TextView tvAward;
        @BindView(R.id.tv_pk_title)
        TextView tvPkTitle;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.img_select_left)
        ImageView imgSelectLeft;
        @BindView(R.id.tv_left_text)
        TextView tvLeftText;
        @BindView(R.id.img_left_choose)
        ImageView imgLeftChoose;
        @BindView(R.id.img_select_right)
        ImageView imgSelectRight;
        @BindView(R.id.tv_right_text)
        TextView tvRightText;
        @BindView(R.id.img_right_choose)
        ImageView imgRightChoose;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_time3)
        TextView tvTime3;
        @BindView(R.id.tv_time4)
        TextView tvTime4;
        @BindView(R.id.tv_other)
        TextView tvOther;
        @BindView(R.id.img_left_cover)
        ImageView imgLeftCover;
        @BindView(R.id.img_right_cover)
        ImageView imgRightCover;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.pk_round_icon)
        ImageView pkRoundIcon;
        @BindView(R.id.pk_cons)
        ConstraintLayout pkCons;

        private ChoiceMatchModel model;
        /**
         * Toggle for showTranslateAnim: true means the left button animates next, after which the
         * value flips.
         */
        private boolean leftAnim = true;
        /**
         * Loop copies use -1 (front) and -2 (end); real pages use 0..n-1.
         */
        private int pos;//viewpager里的位置

        /**
         * Read by the handler's message 1; true only while no choice has been made on this page.
         */
        public boolean shouldAnim = false;

        /**
         * Binding fills the fields above from this page's view; pos is stored for mirroring
         * choices onto loop copies.
         */
        PkViewHolder(View view, int pos) {
            ButterKnife.bind(this, view);
            this.pos = pos;
        }

        public void setData(ChoiceMatchModel model) {
            this.model = model;

            String award = TextUtils.isEmpty(model.award) ? "" : model.award;
            tvAward.setText(award);
            // Only coin and wallet get an icon; other types leave the compound drawable unset.
            String awardtype = model.awardtype;
            Drawable drawable = null;
            switch (awardtype) {
                case "coin":
                    drawable = getFragmentContext().getResources().getDrawable(R.drawable.award_coin);
                    break;
                case "wallet":
                    drawable = getFragmentContext().getResources().getDrawable(R.drawable.award_wallet);
                    break;
            }
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's bounds, so they are set to its
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvAward.setCompoundDrawables(drawable, null, null, null);
            }
            String title = TextUtils.isEmpty(model.title) ? "" : model.title;
            tvPkTitle.setText(title);
            // Cover width-to-height ratio: a cover 508 px wide is sized to 508 / 2.54 = 200 px
            // tall.
            final float ratio = 2.54f;
            // An array, so the value can be written from inside the posted Runnable.
            final int[] tempHeight = new int[1];

            if (!TextUtils.isEmpty(model.cover))
                Glide.with(getFragmentContext()).asBitmap().load(model.cover).into(new Target<Bitmap>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        // Posting defers the sizing until imgCover has a measured width.
                        imgCover.post(new Runnable() {
                            @Override
                            public void run() {
                                ConstraintSet set = new ConstraintSet();
                                set.clone(pkCons);
                                // Side covers are 5 dp shorter than the main cover and 1.5797665
                                // times as wide as that height. E.g. a 200 px cover with 5 dp = 15
                                // px gives side covers 185 px tall and 292 px wide.
                                tempHeight[0] = (int) (imgCover.getWidth() / ratio - CommentUtil.dpToPx(getFragmentContext(), 5));
                                set.constrainWidth(imgCover.getId(), imgCover.getWidth());
                                set.constrainHeight(imgCover.getId(), (int) (imgCover.getWidth() / ratio));

                                set.constrainWidth(imgLeftCover.getId(), (int) (tempHeight[0] * 1.5797665f));
                                set.constrainHeight(imgLeftCover.getId(), tempHeight[0]);

                                set.constrainWidth(imgRightCover.getId(), (int) (tempHeight[0] * 1.5797665f));
                                set.constrainHeight(imgRightCover.getId(), tempHeight[0]);

                                // All sizes go into one ConstraintSet and are applied together
                                // before the bitmap is shown.
                                set.applyTo(pkCons);

                                imgCover.setImageBitmap(resource);
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void getSize(SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(SizeReadyCallback cb) {

                    }

                    @Override
                    public Request getRequest() {
                        return null;
                    }

                    @Override
                    public void setRequest(Request request) {

                    }
                });
            String left = TextUtils.isEmpty(model.left) ? "" : model.left;
            tvLeftText.setText(left);
            String right = TextUtils.isEmpty(model.right) ? "" : model.right;
            tvRightText.setText(right);
            String tips = TextUtils.isEmpty(model.tips) ? "" : model.tips;
            tvTips.setText(tips);

            //1.判断是否需要动画
            if (TextUtils.isEmpty(model.ischeck)) {//动画和2选1
                // An empty ischeck means no choice yet: both pick buttons show and the hint
                // animation starts on the left one.
                shouldAnim = true;
                imgSelectLeft.setVisibility(View.VISIBLE);
                imgSelectRight.setVisibility(View.VISIBLE);
                imgLeftChoose.setVisibility(View.GONE);
                imgRightChoose.setVisibility(View.GONE);
                imgLeftCover.setVisibility(View.INVISIBLE);
                imgRightCover.setVisibility(View.INVISIBLE);
                imgSelectLeft.startAnimation(animationSet);
                tvTips.setVisibility(View.GONE);
            } else {
                // A stored choice hides the buttons and shows the tips. Only "left" or "right"
                // reveal a choice mark and cover; any other value leaves them as they are.
                shouldAnim = false;
                tvTips.setVisibility(View.VISIBLE);
                imgSelectLeft.setVisibility(View.INVISIBLE);
                imgSelectRight.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(model.ischeck, "left")) {
                    imgLeftChoose.setVisibility(View.VISIBLE);
                    imgRightChoose.setVisibility(View.GONE);
                    imgLeftCover.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(model.ischeck, "right")) {
                    imgLeftChoose.setVisibility(View.GONE);
                    imgRightChoose.setVisibility(View.VISIBLE);
                    imgRightCover.setVisibility(View.VISIBLE);
                }
            }


            //2.构造时间数据
            String date = TextUtils.isEmpty(model.date) ? "" : model.date;
            tvDate.setText(date);
            // The time is shown as four separate digits.
            if (TextUtils.isEmpty(model.time)) {
                tvTime1.setText("");
                tvTime2.setText("");
                tvTime3.setText("");
                tvTime4.setText("");
            } else {
                StringBuilder stringBuilder = new StringBuilder(model.time);
                // Colons are dropped and short strings are padded with trailing zeros to four
                // characters: "21:45" gives 2 1 4 5, "9:30" gives 9 3 0 0, and longer strings show
                // only their first four.
                stringBuilder = new StringBuilder(stringBuilder.toString().replace(":", ""));
                int retainSize = 4 - stringBuilder.length();
                if (retainSize > 0) {
                    for (int i = 0; i < retainSize; i++) {
                        stringBuilder.append("0");
                    }
                }
                tvTime1.setText(String.valueOf(stringBuilder.charAt(0)));
                tvTime2.setText(String.valueOf(stringBuilder.charAt(1)));
                tvTime3.setText(String.valueOf(stringBuilder.charAt(2)));
                tvTime4.setText(String.valueOf(stringBuilder.charAt(3)));
            }

            //3.角标
            String other = !TextUtils.isEmpty(model.other) ? model.other : "";
            tvOther.setText(other);

        }

        @OnClick({R.id.img_select_left, R.id.img_select_right})
        public void onClick(View view) {
            // Both pick buttons arrive here through the binding. A logged-out user is sent to
            // login and nothing is saved.
            switch (view.getId()) {
                case R.id.img_select_left:
                    if (!"Y".equals(App.getUserData().getIslogin())) {
                        LoginUtil.login(getFragmentContext(), "42",false);
                        return;
                    }
                    // The choice is applied only after the view model reports the save; a
                    // non-empty message is shown as a toast first.
                    viewModel.saveBbsMatchRecord(model.matchid, "left", new ChoicenessViewModel.SaveMatchRecordListener() {
                        @Override
                        public void onSaved(String msg) {
                            if (!TextUtils.isEmpty(msg))
                                showToast(msg);
                            changePkSelectStatus("left");
                        }
                    });
                    break;
                case R.id.img_select_right:
                    if (!"Y".equals(App.getUserData().getIslogin())) {
                        LoginUtil.login(getFragmentContext(), "42",false);
                        return;
                    }
                    viewModel.saveBbsMatchRecord(model.matchid, "right", new ChoicenessViewModel.SaveMatchRecordListener() {
                        @Override
                        public void onSaved(String msg) {
                            if (!TextUtils.isEmpty(msg))
                                showToast(msg);
                            changePkSelectStatus("right");
                        }
                    });
                    break;
            }
        }

        /**
         * 2选1动画
         */
        private void showTranslateAnim() {
            // Runs only while the pick buttons are visible. It clears both animations and starts
            // the shared set on one side, alternating sides on each call: left, right, left.
            if (imgSelectLeft.getVisibility() == View.VISIBLE) {
                imgSelectLeft.clearAnimation();
                imgSelectRight.clearAnimation();
                if (leftAnim) {
                    imgSelectLeft.startAnimation(animationSet);
                } else {
                    imgSelectRight.startAnimation(animationSet);
                }
                leftAnim = !leftAnim;
            }
        }

        /**
         * 选择之后，缩放闪动画
         */
        private void showAnimation() {
            // Reads the ischeck value just stored to pick the side; the mark appears when the
            // scale starts and the cover when it ends.
            ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(getFragmentContext(), R.anim.discover_choose_scale_in);
            final ImageView temp = TextUtils.equals(model.ischeck, "left") ? imgLeftChoose : imgRightChoose;
            final ImageView tempCover = TextUtils.equals(model.ischeck, "left") ? imgLeftCover : imgRightCover;
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    temp.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tempCover.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            temp.startAnimation(anim);
        }

        /**
         * Applies a choice to this page and, in loop mode, to its duplicate: pos 0 mirrors to the
         * end copy, and the last real match (pos = size - 3) mirrors to the front copy. E.g. n = 3
         * gives size 5, so pos 2 mirrors to index 0. Copies have negative pos, so the mirrored
         * call goes no further.
         */
        void changePkSelectStatus(String ischeck) {
            if (isLoop) {
                PkViewHolder temp = null;
                if (pos == 0) {
                    temp = viewHolderList.get(viewHolderList.size() - 1);
                } else if (pos == viewHolderList.size() - 3) {
                    temp = viewHolderList.get(0);
                }
                if (temp != null) {
                    temp.changePkSelectStatus(ischeck);
                }
            }
            // Clearing shouldAnim ends the handler's hint loop at its next message 1.
            shouldAnim = false;
            imgSelectLeft.setVisibility(View.INVISIBLE);
            imgSelectRight.setVisibility(View.INVISIBLE);
            model.ischeck = ischeck;
            tvTips.setVisibility(View.VISIBLE);
            showAnimation();
        }
    }


    /**
     * Runs three message loops: 0 scrolls the banner, 1 repeats the pick hint on the current PK
     * holder, and 2 turns PK pages. All share fragment fields and stop together.
     */
    private class MyWeakHandler extends Handler {

        /**
         * While this is true, every message is dropped without being rescheduled, so the loops
         * restart only through start or setPkHolder.
         */
        private boolean isRefresh = false;//是否为下拉刷新

        /**
         * Checked in handleMessage so messages arriving after the fragment is gone do nothing.
         */
        private WeakReference<ChoicenessFragment> weakReference;
        private PkViewHolder pkViewHolder;

        MyWeakHandler(ChoicenessFragment fragment) {
            this.weakReference = new WeakReference<>(fragment);
        }

        public void setRefresh(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        /**
         * Each remove comes before its send, so repeated starts never run two copies of a loop.
         * The banner begins 1500 ms later and the hint and PK paging right away; paging runs only
         * in loop mode.
         */
        public void start() {
            removeMessages(0);
            sendEmptyMessageDelayed(0, 1500);
            removeMessages(1);
            sendEmptyMessage(1);
            if (isLoop) {
                removeMessages(2);
                sendEmptyMessage(2);
            }
        }

        /**
         * Removes all three loops; start or setPkHolder is needed to resume them.
         */
        public void stop() {
            removeMessages(0);
            removeMessages(1);
            removeMessages(2);
        }

        /**
         * Called on every PK page change. The hint restarts on the new holder after 1000 ms, and
         * the next auto page turn is pushed back to a full 5000 ms.
         */
        public void setPkHolder(PkViewHolder pkViewHolder) {
            this.pkViewHolder = pkViewHolder;
            removeMessages(1);
            sendEmptyMessageDelayed(1, 1000);
            if (isLoop) {
                removeMessages(2);
                sendEmptyMessageDelayed(2, PK_DELAY_TIME);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null || isRefresh) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // currentItem grows on every tick, but the scroll is skipped unless the list
                    // is idle; the next idle tick then scrolls to the larger position.
                    currentItem = currentItem + 1;
                    //非拖拽状态时才滚动
                    if (bannerRecyclerview != null && bannerRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        bannerRecyclerview.smoothScrollToPosition(currentItem);
                    }
                    sendEmptyMessageDelayed(0, DELAY_TIME);
                    break;
                case 1:
                    // Repeats every 1500 ms while the holder still wants the hint; once shouldAnim
                    // turns false the loop ends.
                    if (pkViewHolder != null && pkViewHolder.shouldAnim) {//执行2选一动画
                        pkViewHolder.showTranslateAnim();
                        this.sendEmptyMessageDelayed(1, 1500);
                    } else {
                        removeMessages(1);
                    }
                    break;
                case 2:
                    // A missing pager or adapter ends the paging loop; otherwise the next page is
                    // shown smoothly and another turn is scheduled.
                    if (viewpagerSleepSay != null && (viewpagerSleepSay.getAdapter() != null)) {
                        pkCurItem++;
                        viewpagerSleepSay.setCurrentItem(pkCurItem, true);
                        this.sendEmptyMessageDelayed(2, PK_DELAY_TIME);
                    } else {
                        removeMessages(2);
                    }
                    break;
            }


        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Pausing stops all loops; onResume starts them again when banners exist.
        myWeakHandler.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handler is stopped and dropped with the view; initView creates a new one through
        // initData if the view is rebuilt.
        if (myWeakHandler != null) {
            myWeakHandler.stop();
            myWeakHandler = null;
        }
        if (bannerRecyclerview != null) {
            // This removes the banner page listener, which refers back to this fragment.
            bannerRecyclerview.clearOnPageChangeListeners();//防止内存泄露
        }
        // Unregistering pairs with the register call in initView, so events stop reaching a
        // destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

/*
 * Shows the advice screen. It has four tabs paged by a ViewPager, with a badge on each tab title,
 * and a task step view with tip popups. A server load swaps between this content and an evaluation
 * page. The server model from initHttpData decides which one appears: a completed evaluation fills
 * the step view, the VIP tip and the first three tab fragments, and otherwise a
 * SleepEvaluationFragment covers the container. EventBus messages keep the tab badges current,
 * pass their total onward, and either reload at once or set needRefresh so onResume reloads. The
 * guide popup's on-screen position and whether it shows depend on flags in the "popuisshow"
 * preferences file and on type1.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.AgentWebX5Activity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.fragment.SleepEvaluationFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.YiZhuInitModel;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.cash.wallet.MyWalletNewActivity;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.RxTimer;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * Fragment whose bound views are filled by ButterKnife in onCreateView and cleared in
 * onDestroyView, so code that can run after the view is gone null-checks them first.
 */
public class DoctorAdviceFragment extends BaseFragment {
    @BindView(R.id.topBar)
    LinearLayout topBar;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_nowclass_vip_tip)
    ImageView ivNowclassVipTip;
    @BindView(R.id.rl_vip_tip)
    RelativeLayout rl_vip_tip;
    @BindView(R.id.tv_vip_tips_title)
    TextView tv_vip_tips_title;
    @BindView(R.id.tv_vip_tips_subtitle)
    TextView tv_vip_tips_subtitle;
    @BindView(R.id.stepview)
    HorizontalStepView horizontalStepView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.no_data_show_base)
    LinearLayout noDataShowBase;
    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;
    @BindView(R.id.loading_nodata_show_base)
    TextView loadingNodataShowBase;
    @BindView(R.id.main_fr_no_data_click_base)
    TextView mainFrNoDataClickBase;
    /**
     * Tab titles in page order; initView fills it and the indicator adapter reads its size and
     * entries.
     */
    private List<String> mTabs = new ArrayList<>();
    /**
     * Child fragments in the same order as mTabs; index i here is page i of the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * One badge title view per tab, filled by the indicator adapter; onEvent and the page listener
     * address it by tab index 0 to 3, so it must hold all four entries before either runs.
     */
    private List<BadgePagerTitleView> badgePagerTitleViews = new ArrayList<>();
    /**
     * Set by deferred-refresh events and cleared in onResume, so a reload waits until the fragment
     * is resumed again.
     */
    private boolean needRefresh = false;

    /**
     * Held as typed fields so initHttpData can push the server model into the first three pages
     * directly.
     */
    DoctorAdviceTrainFragment fragment1;
    DoctorAdviceEvaluateFragment fragment2;
    DoctorAdviceMedicineFragment fragment3;
    DoctorAdviceKnowledgeFragment fragment4;
    /**
     * Latest badge view for each tab, kept so the page listener can put it back after the selected
     * tab's badge was hidden; null means that tab has no badge.
     */
    private TextView knowledgeTextView, trainbadgeTextView, medicineTextView, evaluationTextView;
    private QMUIPopup mNormalPopup;
    /**
     * Created once on the first load without an evaluation, then reused for later loads and kept
     * after it is removed.
     */
    private SleepEvaluationFragment sleepEvaluationFragment;
    Unbinder unbinder;
    /**
     * Schedules the ten-second auto-dismiss of the tip popup.
     */
    private RxTimer rxTimer = new RxTimer();

    /**
     * Runs a pending reload requested by an event while the fragment was not in front; clearing
     * needRefresh first means one flag set gives one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            isRefresh = true;
            initHttpData();
        }
    }

    /**
     * Marks a reload started from onResume; onNext clears it on success.
     */
    private boolean isRefresh = false;

    @Override
    protected void initView(View view) {
        hideTitleBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.topBar)
                .init();
        // Hides the badge of the page just selected and restores the stored badges of the other
        // three, so at most one tab, the current one, shows no badge because of selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int type) {
                // Stored in the fragment's own field so the page index outlives this listener
                // call.
                DoctorAdviceFragment.this.type = type;
                if (type == 0) {
                    badgePagerTitleViews.get(0).setBadgeView(null);
                    badgePagerTitleViews.get(1).setBadgeView(evaluationTextView);
                    badgePagerTitleViews.get(2).setBadgeView(medicineTextView);
                    badgePagerTitleViews.get(3).setBadgeView(knowledgeTextView);
                } else if (type == 1) {
                    badgePagerTitleViews.get(0).setBadgeView(trainbadgeTextView);
                    badgePagerTitleViews.get(1).setBadgeView(null);
                    badgePagerTitleViews.get(2).setBadgeView(medicineTextView);
                    badgePagerTitleViews.get(3).setBadgeView(knowledgeTextView);
                } else if (type == 2) {
                    badgePagerTitleViews.get(0).setBadgeView(trainbadgeTextView);
                    badgePagerTitleViews.get(1).setBadgeView(evaluationTextView);
                    badgePagerTitleViews.get(2).setBadgeView(null);
                    badgePagerTitleViews.get(3).setBadgeView(knowledgeTextView);
                } else if (type == 3) {
                    badgePagerTitleViews.get(0).setBadgeView(trainbadgeTextView);
                    badgePagerTitleViews.get(1).setBadgeView(evaluationTextView);
                    badgePagerTitleViews.get(2).setBadgeView(medicineTextView);
                    badgePagerTitleViews.get(3).setBadgeView(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Both lists are cleared first so a second call to initView for a new view does not add
        // tabs and pages twice.
        mTabs.clear();
        mTabs.add("训练");
        mTabs.add("评估");
        mTabs.add("药物");
        mTabs.add("知识");
        fragments.clear();
        fragment1 = new DoctorAdviceTrainFragment();
        fragment2 = new DoctorAdviceEvaluateFragment();
        fragment3 = new DoctorAdviceMedicineFragment();
        fragment4 = new DoctorAdviceKnowledgeFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        // Second listener records the page so setCurrentItem below can reopen the same tab when
        // the view is built again, since fields outlive the view.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewpage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With a limit equal to the page count, all four pages stay within the offscreen range and
        // are not torn down when swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), fragments));
        // Index 0 on first build; later builds use the last page selected.
        viewPager.setCurrentItem(viewpage);
        initMagicIndicator();

    }

    /**
     * Tips from the latest showStepView call, read by setispopushow when the guide popup is shown
     * from an event.
     */
    YiZhuInitModel.TaskTips tasktipsshow;


    /**
     * Draws five steps from the completed task count, wires the tap action, and after layout may
     * show the one-time guide popup. tasknum must be a decimal integer string; Integer.parseInt
     * throws on anything else.
     */
    private void showStepView(final String tasknum, final YiZhuInitModel.TaskTips tasktips) {
        tasktipsshow = tasktips;
        // An empty or null count leaves the step view as it was, but the tips are still stored for
        // setispopushow.
        if (TextUtils.isEmpty(tasknum)) {
            return;
        }
        int num = Integer.parseInt(tasknum);
        List<StepBean> stepsBeanList = new ArrayList<>();
        // Step k is done (1) when num is above k, else -1; the fifth uses num >= 4, so steps four
        // and five turn done together. Example: "3" gives 1,1,1,-1,-1 and "4" gives all five done.
        StepBean stepBean0 = new StepBean("", num > 0 ? 1 : -1);
        StepBean stepBean1 = new StepBean("", num > 1 ? 1 : -1);
        StepBean stepBean2 = new StepBean("", num > 2 ? 1 : -1);
        StepBean stepBean3 = new StepBean("", num > 3 ? 1 : -1);
        StepBean stepBean4 = new StepBean("", num >= 4 ? 1 : -1);
        stepsBeanList.add(stepBean0);
        stepsBeanList.add(stepBean1);
        stepsBeanList.add(stepBean2);
        stepsBeanList.add(stepBean3);
        stepsBeanList.add(stepBean4);
        horizontalStepView
                .setStepViewTexts(stepsBeanList)//总步骤
                .setTextSize(16)//set textSize
                .setStepsViewIndicatorCompletedLineColor(Color.parseColor("#7D64FA"))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(Color.parseColor("#EFE5FF"))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(getActivity(), android.R.color.white))//设置StepsView完成文字的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(getActivity(), R.color.uncompleted_text_color))//设置StepsView未完成文字的颜色
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.step_view_completed))//设置StepsViewIndicator完成的图标
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.step_view_uncompleted))//设置StepsViewIndicator默认的图标
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), R.drawable.step_view_uncompleted))//设置StepsViewIndicator警告的图标
                .setStepsViewIndicatorLastestUndoIcon(ContextCompat.getDrawable(getActivity(), R.drawable.step_view_gift_undo))//设置StepsViewIndicator最新的 未完成的图标
                .setStepsViewIndicatorCompletedIcon(ContextCompat.getDrawable(getActivity(), R.drawable.step_view_gift_completed));//设置StepsViewIndicator最新的 完成的图标

        // A new listener replaces the old one on each load, so the tap always uses the latest num.
        horizontalStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At four or more tasks the tap opens the reward dialog; below that it shows the
                // tip popup instead.
                if (num >= 4) {
                    new AlertDialog(getActivity(), 0).builder().setMsg("今日1元红包已存入您的钱包").setCancelable(false).setPositiveButton("去钱包", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A logged-in user, whose flag is "Y", goes to the wallet; anyone else
                            // is sent to login.
                            if (App.getUserData().getIslogin().equals("Y")) {
                                DoctorAdviceFragment.this.startActivity(MyWalletNewActivity.class);
                            } else {
                                LoginUtil.login(getFragmentContext(), "20", false);
                            }
                        }
                    }).setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    // Builds the popup on first use; this also writes "n" to the status key, which
                    // stops the later guide check in the post runnable from showing it again.
                    initNormalPopupIfNeed(tasktips);
                    mNormalPopup.setAnimStyle(3);
                    mNormalPopup.setPreferredDirection(2);
                    mNormalPopup.setPositionOffsetX(0);
                    mNormalPopup.show(horizontalStepView);

                    // Dismisses the popup ten seconds after it appears, unless it was closed
                    // earlier.
                    rxTimer.timer(10 * 1000, aLong -> mNormalPopup.dismiss());
                }

            }
        });

        // Posted so the check runs after the step view is laid out, which the popup needs as its
        // anchor.
        horizontalStepView.post(new Runnable() {
            @Override
            public void run() {
                // Guide runs only after the "refa" event set type1 to 2, while the evaluation is
                // done (flagbade 0), and before the guide flag is stored as true.
                if (type1 == 2 && flagbade == 0 &&
                        (!SPUtils.getInstance().getBoolean("guide_yizhu_task", false))

                ) {
                    // First pass finds status empty and only writes "y"; a later pass that finds
                    // "y" stores the guide flag and shows the popup once. A status of "n" shows
                    // nothing.
                    String flag1 = sharedPreferences.getString("status", "");
                    if (!TextUtils.isEmpty(flag1)) {
                        if (flag1.equals("y")) {
                            SPUtils.getInstance().put("guide_yizhu_task", true);
                            setispopushow();
                        }
                    } else {
                        // commit writes synchronously, so the next pass reads "y" at once.
                        editor = sharedPreferences.edit();
                        editor.putString("status", "y");
                        editor.commit();
                    }

                }
            }
        });

    }

    /**
     * Shows the guide popup anchored to the step view, with a horizontal offset chosen from the
     * "flag" and "flag2" keys, and closes it after ten seconds.
     */
    private void setispopushow() {

        initNormalPopupIfNeed(tasktipsshow);
        mNormalPopup.setAnimStyle(3);
        mNormalPopup.setPreferredDirection(2);
        // Measures the step view with no size limit before the popup is placed against it.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        horizontalStepView.measure(w, h);
        horizontalStepView.getMeasuredWidth();
        // Full display width in pixels, used to push the popup toward the screen's middle.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        Log.e("width", "width:" + width);

        // Offset is width / 2 - 35 unless "flag" is set and "flag2" is empty, which gives 0; e.g.
        // width 1080 gives 505.
        String flag1 = sharedPreferences.getString("flag", "");
        String flag2 = sharedPreferences.getString("flag2", "");
        if (!TextUtils.isEmpty(flag1)) {
            if (!TextUtils.isEmpty(flag2)) {
                mNormalPopup.setPositionOffsetX(width / 2 - 35);
            } else {
                mNormalPopup.setPositionOffsetX(0);
            }
        } else {
            mNormalPopup.setPositionOffsetX(width / 2 - 35);
        }


        // Relies on initNormalPopupIfNeed above having created mNormalPopup.
        mNormalPopup.show(horizontalStepView);

        rxTimer.timer(10 * 1000, aLong -> mNormalPopup.dismiss());

    }


    /**
     * Writes "n" to the status key on every call, then builds the popup only once; its text comes
     * from the tips of the first call, and later tips do not change it.
     */
    private void initNormalPopupIfNeed(final YiZhuInitModel.TaskTips tips) {
        editor = sharedPreferences.edit();
        editor.putString("status", "n");
        editor.commit();
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(mActivity, 2);
            View popView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.popup_yizhu_task, null);
            TextView textview = popView.findViewById(R.id.textview);
            StringBuffer stringBuffer = new StringBuffer();
            // highlight the "change" part of the tip text in red
            if (!TextUtils.isEmpty(tips.change) && tips.content.contains(tips.change)) {
                // Only the first match is wrapped. Example: content "abc123def" with change "123"
                // gives start "abc", end "def", and "abc<font color='#FA3C3C'>123</font>def".
                int in = tips.content.indexOf(tips.change);
                String start = tips.content.substring(0, in);
                String end = tips.content.substring(in + tips.change.length());
                stringBuffer.append(start);
                stringBuffer.append("<font color='#FA3C3C'>");
                stringBuffer.append(tips.change);
                stringBuffer.append("</font>");
                stringBuffer.append(end);
            } else {
                stringBuffer.append(tips.content);
            }


            // Content goes through HTML parsing, so any markup already in it is interpreted as
            // well as the added font tag.
            textview.setText(Html.fromHtml(stringBuffer.toString()));

            mNormalPopup.setContentView(popView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        }
    }

    /**
     * The VIP tip opens the purchase screen; the intro icon opens a fixed web page in the in-app
     * browser.
     */
    @OnClick({R.id.rl_vip_tip, R.id.iv_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_vip_tip:
                startActivity(BuyVipActivity.class);
                break;
            case R.id.iv_intro:
                AgentWebX5Activity.start(getActivity(), "https://service.sleepapp.example/v3/patient/DoctorAdviceHtml/yizhu");
                break;
        }
    }

    /**
     * Builds the tab strip and links it to the pager; the adapter also fills badgePagerTitleViews,
     * one per title view it creates.
     */
    private void initMagicIndicator() {
        // Cleared before the navigator asks for title views, so the list holds only this build's
        // four views.
        badgePagerTitleViews.clear();
        CommonNavigator commonNavigator = new CommonNavigator(getFragmentContext());
        // Adjust mode spreads the four titles evenly across the strip instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs == null ? 0 : mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTabs.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#A3A4B5"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#29294D"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                // Badge sits at the title text's right edge shifted 2dp and at its top shifted
                // 6dp.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 2)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 6)));
                // Appended in the order the adapter is asked, which the index-based badge code
                // treats as tab order.
                badgePagerTitleViews.add(badgePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#2C294C"));
                indicator.setLineHeight(UIUtil.dip2px(getFragmentContext(), 2));
                // MODE_EXACTLY draws a fixed-width line of 35dp under the selected title rather
                // than the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(getFragmentContext(), 35));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps indicator scroll and selection in step with the pager in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Last server model that arrived while the fragment was shown.
     */
    private YiZhuInitModel yiZhuInitModel;

    @Override
    protected void initHttpData() {
        // The result is handled only while this fragment is shown. A response that arrives while
        // it is hidden is dropped, and the next refresh has to fetch again. One that arrives before
        // the window has shown the page (at a start) is handled.
        RetrofitSingleton.get().yiZhuInit().compose(RxSchedulersHelper.io_main()).subscribe(new RequestCallBack<YiZhuInitModel>() {
            @Override
            public void onNext(YiZhuInitModel data) {
                super.onNext(data);

                // A result that passes this guard replaces the model and updates the screen; any
                // other is ignored.
                if (isAdded() && !isHidden() && getView() != null) {


                    yiZhuInitModel = data;
                    // "Y" means the evaluation is done: the advice content shows, and flagbade 0
                    // lets badge totals pass to the outside.
                    if ("Y".equals(yiZhuInitModel.isevaluate)) {
                        flagbade = 0;
                        if (!isAdded()) {
                            Log.e("TAG", "isAdded");
                            return;
                        }
                        // Takes the evaluation page off the container if an earlier load added it,
                        // with the same slide animations used to add it.
                        if (sleepEvaluationFragment != null) {
                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.ac_up, R.anim.ac_down, R.anim.ac_up, R.anim.ac_down);
                            transaction.remove(sleepEvaluationFragment);
                            transaction.commitAllowingStateLoss();
                        }
                        tv_vip_tips_title.setText(yiZhuInitModel.vip_title);
                        tv_vip_tips_subtitle.setText(yiZhuInitModel.vip_subtitle);
                        showStepView(yiZhuInitModel.tasknum, yiZhuInitModel.tasktips);
                        if (isRefresh) {
                            isRefresh = false;
                        }
                        ll_content.setVisibility(View.VISIBLE);
                        // Only the first three pages take the model; the knowledge page gets no
                        // data here.
                        fragment1.setdata(yiZhuInitModel);
                        fragment2.setdata(yiZhuInitModel);
                        fragment3.setdata(yiZhuInitModel);
                    } else {
                        if (!isAdded()) {
                            Log.e("TAG", "isAdded");
                            return;
                        }
                        // commitAllowingStateLoss lets the swap happen even after the fragment's
                        // state was saved.
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.ac_up, R.anim.ac_down, R.anim.ac_up, R.anim.ac_down);
                        // Reused across loads, so newInstance runs once and later loads pass the
                        // new model through setData.
                        if (sleepEvaluationFragment == null) {
                            sleepEvaluationFragment = SleepEvaluationFragment.newInstance(yiZhuInitModel);
                        }
                        transaction.replace(R.id.container, sleepEvaluationFragment);
                        transaction.commitAllowingStateLoss();
                        sleepEvaluationFragment.setData(yiZhuInitModel);
                        ll_content.setVisibility(View.GONE);
                        // flagbade 1 makes onEvent report zero, and the post below zeroes the
                        // outside badge count at once.
                        flagbade = 1;
                        EventBus.getDefault().post(new EventBusModel("yizhuBadgeNum", 0));


                    }
                }
            }


            // Any failure switches to the error view rather than keeping stale content.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                failedView();

            }
        });
    }


    /**
     * Hides the pager and shows the shared loading area, then after 800 ms swaps the loading look
     * for the retry prompt; null checks cover a reply that lands after the view was unbound.
     */
    private void failedView() {
        if (viewPager != null && noDataShowBase != null) {
            viewPager.setVisibility(View.GONE);
            noDataShowBase.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }


    /**
     * Finishes the error view that failedView started; every message does the same work whatever
     * its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Views may be unbound by the time the delayed message runs, so nothing is touched
            // unless all four are still bound.
            if (loadingImgShowBase != null && loadingTextShowBase != null && mainFrNoDataClickBase != null && loadingNodataShowBase != null) {
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Index of the selected page, set by the badge page listener.
     */
    int type = 0;
    int flag = 0;
    /**
     * Page to restore on the next initView, kept by the second page listener.
     */
    int viewpage = 0;
    /**
     * 0 when the last load showed advice content, 1 when it showed the evaluation page; decides
     * what onEvent posts as the badge total.
     */
    int flagbade = 0;
    /**
     * 2 after the "refa" event and 0 after "other0"; only 2 lets showStepView run the guide check.
     */
    int type1 = 0;

    /**
     * Registers for events for the fragment's whole life, not only its view's, and opens the
     * private "popuisshow" file that holds the popup flags.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        sharedPreferences = getActivity().getSharedPreferences("popuisshow", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        flag = 1;
    }

    /**
     * Matches the registration in onCreate so no events reach the fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Per-tab badge counts last received, summed into the total each time any one changes.
     */
    private int trainBadgeNum;
    private int evaBadgeNum;
    private int medBadgeNum;
    private int knowledgeBadgeNum;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    /**
     * Runs on the main thread because it touches views and the pager's title badges.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBusModel eventBusModel) {

        // Object is the count as a decimal string, and the second object is the tab key. Empty or
        // "0" sets a null badge view, which clears the badge. An empty or null count is read as
        // "0".
        if ("badge".equals(eventBusModel.getCode())) {
            String num = TextUtils.isEmpty((String) eventBusModel.getObject()) ? "0" : (String) eventBusModel.getObject();
            String key = (String) eventBusModel.getSecondObject();
            TextView badgeTextView = null;

            // Badge view is built only for a non-zero count; for "0" it stays null so the tab's
            // badge is removed.
            if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
                badgeTextView = (TextView) LayoutInflater.from(getFragmentContext()).inflate(R.layout.layout_doctor_advice_tab_badge, null);
                badgeTextView.setText(num);
            }
            // Stores the badge for the page listener and the count for the total; an unknown key
            // changes no tab, yet the total below is still posted. A non-numeric count makes
            // Integer.parseInt throw.
            if ("train".equals(key)) {
                badgePagerTitleViews.get(0).setBadgeView(badgeTextView);
                trainbadgeTextView = badgeTextView;
                trainBadgeNum = Integer.parseInt(num);
            } else if ("evaluate".equals(key)) {
                badgePagerTitleViews.get(1).setBadgeView(badgeTextView);
                evaluationTextView = badgeTextView;
                evaBadgeNum = Integer.parseInt(num);
            } else if ("medicine".equals(key)) {
                badgePagerTitleViews.get(2).setBadgeView(badgeTextView);
                medicineTextView = badgeTextView;
                medBadgeNum = Integer.parseInt(num);
            } else if ("knowledge".equals(key)) {
                badgePagerTitleViews.get(3).setBadgeView(badgeTextView);
                knowledgeTextView = badgeTextView;
                knowledgeBadgeNum = Integer.parseInt(num);
            }

            // Example: train "3" and medicine "2" with the others 0 posts 5 while flagbade is 0;
            // while the evaluation page shows it posts 0.
            if (flagbade == 0) {
                EventBus.getDefault().post(new EventBusModel("yizhuBadgeNum", trainBadgeNum + evaBadgeNum + medBadgeNum + knowledgeBadgeNum));
            } else {
                EventBus.getDefault().post(new EventBusModel("yizhuBadgeNum", 0));
            }

        } else if ("refresh_doctor_advice_fragment".equals(eventBusModel.getCode())) {
            // These three codes defer the reload to the next onResume, while the codes that call
            // initHttpData reload at once.
            needRefresh = true;
        } else if ("updata_all_fr".equals(eventBusModel.getCode())) {
            needRefresh = true;
        } else if ("syncEvaDataSuccess".equals(eventBusModel.getCode())) {
            initHttpData();
        } else if (eventBusModel.getCode().equals("on_payment_successed")) {
            initHttpData();
        } else if (eventBusModel.getCode().equals("refa")) {

            // Also enables the guide check in showStepView; if status is "y" the guide shows now,
            // with "flag2" set so setispopushow uses the centered offset when "flag" is also set.
            type1 = 2;
            String flagpoup = sharedPreferences.getString("status", "");
            if (!TextUtils.isEmpty(flagpoup)) {
                if (flagpoup.equals("y")) {
                    // Opens the same "popuisshow" file as sharedPreferences, so the write is seen
                    // by later reads through the field.
                    SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("popuisshow", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    editor2.putString("flag2", "2");
                    editor2.commit();
                    setispopushow();
                }
            }

        } else if ("refresh_immediately".equals(eventBusModel.getCode())) {
            initHttpData();
        } else if ("refresh_login".equals(eventBusModel.getCode())) {
            initHttpData();
        } else if ("refresh_pinggu".equals(eventBusModel.getCode())) {
            needRefresh = true;
        } else if ("other0".equals(eventBusModel.getCode())) {
            type1 = 0;
        }

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_doctor_advice;
    }

    /**
     * Unbinding clears the bound fields, which is why the delayed handler and failedView check
     * them for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Retry from the error view: shows the loading look, then requests the data again.
     */
    @OnClick(R.id.main_fr_no_data_click_base)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_fr_no_data_click_base:
                startDowlading();
                initHttpData();
                break;
        }
    }

    /**
     * Restores the loading look that the handler replaced: hides the retry prompt and spins the
     * loading image with a constant-speed rotation.
     */
    private void startDowlading() {
        mainFrNoDataClickBase.setVisibility(View.GONE);
        loadingNodataShowBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate);
        operatingAnim.setInterpolator(new LinearInterpolator());
        if (operatingAnim != null) {
            loadingImgShowBase.startAnimation(operatingAnim);
        }
    }
}

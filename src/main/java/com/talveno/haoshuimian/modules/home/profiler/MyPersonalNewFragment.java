/*
 * Shows the user's profile tab: name, avatar, balances, VIP text and verification badges, plus
 * entries that open other screens. Profile data is requested from MyPersonNewPresenter in onResume
 * and again whenever the tab becomes visible, and comes back through onSuccessMusic or onFailure.
 * A separate request, userBasicInfo, also sets the verification badges, so the last response to
 * arrive decides what they show. onSuccessMusic fills doctorid and evaids, and onViewClicked later
 * reads them to build intents. View bindings are made in onCreateView and released in
 * onDestroyView, and the EventBus registration made in initView is removed in onDestroy.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.presenter.MySettingPresenter;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.RecommendAwardActivity;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserBasicInfoModel;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.account.MySettingActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.cash.wallet.MyWalletNewActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.mall.MarketAdressListActivity;
import com.talveno.haoshuimian.modules.order.BuyViphistoryActivity;
import com.talveno.haoshuimian.modules.order.DispensingNew2Activity;
import com.talveno.haoshuimian.modules.order.MentalHealthOrdersActivity;
import com.talveno.haoshuimian.modules.order.OfflineConsultationActivity;
import com.talveno.haoshuimian.modules.order.TelephoneConsultationActivity;
import com.talveno.haoshuimian.modules.order.TuWenConsultationActivity;
import com.talveno.haoshuimian.modules.report.EvaluateReportActivity;
import com.talveno.haoshuimian.modules.report.SleepReportActivity;
import com.talveno.haoshuimian.packagelv.activity.QuickinterrogationActivity;
import com.talveno.haoshuimian.packagelv.entity.MyPersonalBean;
import com.talveno.haoshuimian.packagelv.mvpinterface.MyPersionInterface;
import com.talveno.haoshuimian.packagelv.mvppresenter.MyPersonNewPresenter;
import com.talveno.haoshuimian.packagelv.tools.Tools;
import com.talveno.haoshuimian.packagelv.view.MyScrollView;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.MartetUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import retrofit2.Call;

/**
 * Also implements MyPersionInterface so the presenter built in initView can hand results back to
 * this fragment.
 */
public class MyPersonalNewFragment extends BaseFragment implements MyPersionInterface {

    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_my_user_headpic)
    MyImageView imgMyUserHeadpic;
    @BindView(R.id.tv_my_user_name)
    TextView tvMyUserName;
    @BindView(R.id.tv_account_authenticated)
    TextView tvAccountAuthenticated;
    @BindView(R.id.tv_account_not_authenticated)
    TextView tvAccountNotAuthenticated;
    @BindView(R.id.tv_my_login_notice)
    TextView tvMyLoginNotice;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.text_wallet)
    TextView textWallet;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.layout_myassessment)
    LinearLayout layoutMyassessment;
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.layout_award)
    LinearLayout layoutAward;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_quickinterrogation)
    LinearLayout layoutQuickinterrogation;
    @BindView(R.id.layout_offlineinformation)
    LinearLayout layoutOfflineinformation;
    @BindView(R.id.layout_telephoneinformation)
    LinearLayout layoutTelephoneinformation;
    @BindView(R.id.layout_consultation)
    LinearLayout layoutConsultation;
    @BindView(R.id.layout_mydoctor)
    LinearLayout layoutMydoctor;
    @BindView(R.id.layout_myhealthy)
    LinearLayout layoutMyhealthy;
    @BindView(R.id.layout_dispensing)
    LinearLayout layoutDispensing;
    @BindView(R.id.layout_mallorders)
    LinearLayout layoutMallorders;
    @BindView(R.id.layout_receivingaddress)
    LinearLayout layoutReceivingaddress;
    @BindView(R.id.layout_buyvip)
    LinearLayout layoutBuyvip;
    @BindView(R.id.textbuyvip)
    TextView textbuyvip;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_smb)
    TextView textSmb;
    @BindView(R.id.layout_mytopic)
    LinearLayout layoutMytopic;
    @BindView(R.id.layout_userinfo)
    LinearLayout layoutUserinfo;
    @BindView(R.id.layout_sleep_report)
    LinearLayout layoutSleepReport;
    @BindView(R.id.layout_sleep_money)
    LinearLayout layoutSleepMoney;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    /**
     * Only touched in refreshMySetting, where each use is guarded by a null check, so a refresh
     * event does nothing while it is null.
     */
    private MySettingPresenter presenter;
    /**
     * Starts true. The network connect and disconnect events in refreshMySetting flip it, and each
     * successful profile load sets it back to true.
     */
    private boolean isOnLine = true;
    /**
     * Holds -1 until the first profile response arrives. The doctor entry then sends it as a
     * string, so a tap before any data loads passes "-1".
     */
    int doctorid = -1;
    /**
     * Filled from the profile response and passed unchanged to the assessment screen. Before the
     * first response it is the empty string.
     */
    String evaids = "";
    String viptips = "";

    /**
     * Created in initView and not earlier, so lifecycle callbacks that use it depend on initView
     * having run first.
     */
    MyPersonNewPresenter personNewPresenter;

    /**
     * Left empty because loading happens in onResume and setUserVisibleHint instead.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    public void initImmersionBar() {
        // Asks for dark status bar icons and adds top margin to the view with id top_bar, so the
        // custom title bar sits below the system status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.top_bar)
                .init();
    }

    /**
     * Called by the fragment pager on tab switches. This can run before the view exists, which is
     * why the presenter is checked below.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        // Reloads the profile each time this page becomes the visible tab. personNewPresenter is
        // only assigned in initView, so the reload is skipped until the view has been set up.
        if (isVisibleToUser && personNewPresenter != null) {
            personNewPresenter.getdata(getFragmentContext(), null);
        }

    }

    /**
     * The topic entry is hidden when MartetUtils reports isHuaWei and shown otherwise. The view is
     * set either way so a reused layout never keeps a stale state.
     */
    @Override
    protected void initView(View view) {
        if (MartetUtils.getTools().isHuaWei) {
            layoutMytopic.setVisibility(View.GONE);
        }else {
            layoutMytopic.setVisibility(View.VISIBLE);
        }
        // initView can run again when the view is recreated, while unregistering happens only in
        // onDestroy. The check stops a second register call on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTitleBar();
        // The title starts fully transparent and is faded in by the scroll listener below.
        textTitle.setAlpha(0);
        textTitle.setText("我的");
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The converted values are not used. Only the raw scrollY feeds the alpha below.
                int dp = Tools.dip2px(getActivity(), scrollY);
                Tools.px2dp(getActivity(), dp);
                // title fades in over the first 88 units of scrolling
                float alpha = scrollY / 88F;

                // Clamped because setAlpha expects a value in the range 0 to 1. For example,
                // scrollY 44 gives 0.5, while scrollY 200 gives about 2.27, which becomes 1.
                if (alpha > 1) {
                    alpha = 1;
                }
                textTitle.setAlpha(alpha);
            }
        });
        // Passing this makes the fragment the presenter's callback target for onSuccessMusic and
        // onFailure.
        personNewPresenter = new MyPersonNewPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen opened below reloads the profile. The
        // badge request is sent right after, and the order in which the two responses arrive is
        // not fixed.
        personNewPresenter.getdata(getFragmentContext(), null);
        userBasicInfo();
    }

    @Override
    public void onSuccessMusic(MyPersonalBean data) {
        // A null result leaves every label as it was.
        if (data == null) {
            return;
        }
        // The VIP date takes priority, then the tag, then the empty string. For example, an empty
        // vipdate with tag "X" shows "X", and both empty shows "".
        String tips = TextUtils.isEmpty(data.getVipdate()) ? (TextUtils.isEmpty(data.getTag()) ? "" : data.getTag()) : data.getVipdate();
        tvMyLoginNotice.setText(tips);

        UserSPUtil.getString("user_id");
        // Login here is read as the string flag equal to "Y". The badge block further down uses
        // isLogin() instead.
        if (App.getUserData().getIslogin().equals("Y")) {
            String othername = data.getOthername();
            if (!TextUtils.isEmpty(othername)) {
                tvMyUserName.setText(othername);
            } else {
                tvMyUserName.setText("");
            }
        } else {
            tvMyUserName.setText("点击登录");
        }
        // Empty or null counts fall back to the text "0" for the coin, wallet and coupon labels
        // alike.
        String smb = data.getSmb();
        if (!TextUtils.isEmpty(smb)) {
            textSmb.setText(smb);
        } else {
            textSmb.setText("0");
        }
        String wallet = data.getWallet();
        /**
         * 钱包
         */
        if (!TextUtils.isEmpty(wallet)) {
            textWallet.setText(wallet);
        } else {
            textWallet.setText("0");
        }
        /**
         * 卡劵
         */
        String coupon = data.getCoupon();
        if (!TextUtils.isEmpty(coupon)) {
            textCoupon.setText(coupon);
        } else {
            textCoupon.setText("0");
        }

        isOnLine = true;
        String headpic = data.getHeadpic();
        // The same drawable is used while loading and on failure, so a null or broken headpic URL
        // still shows an icon.
        Glide.with(getFragmentContext()).load(headpic)
                .dontAnimate()
                .placeholder(R.drawable.my_setting_icon)
                .error(R.drawable.my_setting_icon).into(imgMyUserHeadpic);
        // Also kept in the viptips field. An empty value shows the default open-now label.
        viptips = data.getViptips();
        if (!TextUtils.isEmpty(viptips)) {
            textbuyvip.setText(viptips);
        } else {
            textbuyvip.setText("立即开通");
        }

        // Both badges are set visible first, and then the login branch below sets each one again.
        // Logged out, both are hidden. Logged in, isProve picks exactly one of them.
        tvAccountNotAuthenticated.setVisibility(View.VISIBLE);
        tvAccountAuthenticated.setVisibility(View.VISIBLE);
        // These two values are read later by onViewClicked, so taps before the first response see
        // the defaults.
        doctorid = data.getDoctorid();
        evaids = data.getEvaids();
        if (App.getUserData().isLogin()) {
            tvAccountNotAuthenticated.setVisibility(data.isProve() ? View.GONE : View.VISIBLE);
            tvAccountAuthenticated.setVisibility(data.isProve() ? View.VISIBLE : View.GONE);
        } else {
            tvAccountNotAuthenticated.setVisibility(View.GONE);
            tvAccountAuthenticated.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(String code) {
        // Whatever string the presenter passes is shown as the toast text as-is.
        showToast(code);
    }

    /**
     * MainThread delivery means the handler runs on the UI thread even when the event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshMySetting(EventBusModel model) {
        String code = model.getCode();
        // Both refresh codes take the same path, and both depend on presenter being set.
        if ("refresh_my_setting".equals(code)) {
            if (presenter != null)
                presenter.initHttpData();
        } else if ("updata_all_fr".equals(code)) {
            if (presenter != null)
                presenter.initHttpData();
        } else if (code.equals("net_work_connection")) {
            isOnLine = true;
        } else if (code.equals("net_work_disconnection")) {
            isOnLine = false;
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in initView. Removing it here stops the bus from holding on
        // to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Updates only the verification badges, independently of the profile request. Logged in or
     * not, it sets one badge visible from isProve.
     */
    private void userBasicInfo() {
        HsmCallback callback = new HsmCallback<UserBasicInfoModel>() {
            @Override
            public void onSuccessful(Call<UserBasicInfoModel> call, UserBasicInfoModel data) {
                // After onDestroyView, ButterKnife's unbind sets the bound fields to null. A
                // response that arrives after that would otherwise hit a null view, hence these
                // checks.
                if (tvAccountNotAuthenticated != null)
                    tvAccountNotAuthenticated.setVisibility(data.isProve() ? View.GONE : View.VISIBLE);
                if (tvAccountAuthenticated != null)
                    tvAccountAuthenticated.setVisibility(data.isProve() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Call<UserBasicInfoModel> call, Throwable t) {
                // Failures are handled only by the base callback, and the badges keep their
                // current state.
                super.onFail(call, t);
            }
        };
        RetrofitSingleton.get().userBasicInfo().enqueue(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen on the view the base class returns. The Unbinder is stored so
        // onDestroyView can undo it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the base class sees the views still bound during its own teardown.
        unbinder.unbind();
    }

    /**
     * Every id listed here must exist in the inflated layout or binding fails. Inside the switch,
     * all entries except settings and mental-health orders send logged-out users to
     * LoginUtil.login instead of opening their screen.
     */
    @OnClick({R.id.img_my_user_headpic, R.id.img_setting, R.id.tv_account_not_authenticated, R.id.tv_account_authenticated, R.id.layout_wallet, R.id.user_info_layout, R.id.layout_buyvip, R.id.layout_myhealthy, R.id.layout_offlineinformation, R.id.layout_dispensing, R.id.ll_mental_health, R.id.layout_quickinterrogation, R.id.layout_consultation, R.id.layout_telephoneinformation, R.id.layout_coupon, R.id.layout_mydoctor, R.id.layout_mytopic, R.id.layout_myassessment, R.id.layout_sleep_report, R.id.layout_account_verification, R.id.layout_receivingaddress, R.id.layout_mallorders, R.id.layout_vip, R.id.layout_award, R.id.layout_share, R.id.layout_sleep_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_setting: {//设置
                startActivity(MySettingActivity.class);
                break;
            }
            // The two badges and the verification row share one target, so a tap on either badge
            // opens verification whether or not the account is verified.
            case R.id.layout_account_verification:
            case R.id.tv_account_not_authenticated:
            case R.id.tv_account_authenticated: {//账号认证
                boolean login = App.getUserData().getIslogin().equals("Y");
                if (login) {
                    AccountVerificationActivity.start(mActivity);
                } else {
                    // Each entry passes its own code string to the login helper, and several
                    // entries share the same one. The false flag is passed in the same way by all
                    // of them.
                    LoginUtil.login(getFragmentContext(), "47", false);
                }
                break;
            }
            case R.id.img_my_user_headpic://个人信息
            case R.id.user_info_layout: {
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyInfoActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "19", false);
                }
                break;
            }
            case R.id.layout_wallet: {//我的钱包
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyWalletNewActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "20", false);
                }
                break;
            }
            case R.id.layout_buyvip: {//我的开通记录
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(BuyViphistoryActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "34", false);
                }
                break;
            }
            case R.id.layout_receivingaddress: {//收货地址
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MarketAdressListActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "45", false);
                }
                break;
            }
            case R.id.layout_mallorders: {//商城订单
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyOrderActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "27", false);
                }
                break;
            }
            case R.id.layout_vip: {//VIP会员
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(new Intent(getFragmentContext(), BuyVipActivity.class));
                } else {
                    LoginUtil.login(getFragmentContext(), "34", false);
                }
                break;
            }
            case R.id.layout_award: {//做任务赚睡眠币
                // Here the constant is compared to the flag, so a null flag counts as logged out.
                // The other cases call equals on the flag itself.
                if ("Y".equals(App.getUserData().getIslogin())) {
                    startActivity(TaskActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "12", false);
                }
                break;
            }
            case R.id.layout_share: {//一键分享
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(RecommendAwardActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "30", false);

                }
                break;
            }
            case R.id.layout_quickinterrogation: {//快速问诊
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(QuickinterrogationActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "31", false);

                }
                break;
            }
            case R.id.layout_offlineinformation: {//线下会诊记录
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(OfflineConsultationActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "31", false);
                }
                break;
            }
            case R.id.layout_telephoneinformation: {//电话会诊记录

                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(TelephoneConsultationActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "31", false);

                }
                break;
            }
            case R.id.layout_consultation: {//图文咨询记录

                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(TuWenConsultationActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "31", false);

                }
                break;
            }
            case R.id.layout_mydoctor: {//我的医生
                if (App.getUserData().getIslogin().equals("Y")) {
                    // doctorid is converted to a string for the extra. It is whatever the last
                    // profile response set, or "-1" if none has arrived.
                    Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
                    intent.putExtra("doctorid", String.valueOf(doctorid));
                    startActivity(intent);
                } else {
                    LoginUtil.login(getFragmentContext(), "44", false);

                }
                break;
            }
            case R.id.layout_myhealthy: {//我的健康
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyBaseInfoActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "23", false);

                }
                break;
            }
            case R.id.layout_dispensing: {//我的处方
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(DispensingNew2Activity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "31", false);

                }
                break;
            }
            case R.id.layout_coupon: {//我的优惠券
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyCouponsListActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "40", false);
                }
                break;
            }
            case R.id.layout_myassessment: {//我的测评
                if (App.getUserData().getIslogin().equals("Y")) {
                    // evaids goes through unchanged, so before any profile load the screen gets
                    // the empty string.
                    Intent intent = new Intent(getActivity(), EvaluateReportActivity.class);
                    intent.putExtra("evaids", evaids);
                    startActivity(intent);
                } else {
                    LoginUtil.login(getFragmentContext(), "43", false);

                }
                break;
            }
            case R.id.layout_sleep_report: {//睡眠报告
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(SleepReportActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "46", false);

                }
                break;
            }
            case R.id.layout_mytopic: {//我的话题
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyTopicActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "28", false);

                }
                break;
            }
            // Opens without a login check, unlike the other entries.
            case R.id.ll_mental_health: {//心理订单
                startActivity(MentalHealthOrdersActivity.class);
                break;
            }
            case R.id.layout_sleep_money: {//我的睡眠币
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MySleepCoinActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "21", false);
                }
                break;
            }
            // Ids without a case of their own, such as layout_mytopic when it is hidden, fall
            // through to nothing only if they are not matched above. Any unmatched id ends here
            // silently.
            default:
        }
    }

    @Override
    protected int getContentLayoutRes() {
        // The layout must contain every view id bound and listed in the click handler above.
        return R.layout.fragment_my_setting4new;
    }

    /**
     * Returns true so the immersion bar settings in initImmersionBar are used for this page.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}

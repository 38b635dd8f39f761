/*
 * Keeps the four home pages in one container and sends app-wide requests to them. Every tab change
 * runs through the RadioGroup listener into showTab. On first use showTab adds a page under the
 * tag "tab" plus its index; after that it only shows or hides the page. currentTab is shared state
 * that makes a repeated choice a no-op. Intent extras are read in initView before the default
 * advice tab is chosen, and again in onNewIntent. EventBusModel codes, handled on the main thread,
 * carry pager data, update data, badge counts and navigation requests. While an update prompt is
 * attached no pager is added, and adding the prompt removes the pager.
 */
package com.talveno.haoshuimian.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.MVP.model.Main5Model;
import com.talveno.haoshuimian.MVP.presenter.Main5Presenter;
import com.talveno.haoshuimian.MVP.presenter.Main5PresenterImpl;
import com.talveno.haoshuimian.MVP.view.Main5View;
import com.talveno.haoshuimian.MVP.viewmodel.MainFragmentViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.GuideMusicActivity;
import com.talveno.haoshuimian.activity.GuideYiZhuActivity;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.fragment.MainAdPagerFragment;
import com.talveno.haoshuimian.fragment.UpdateVersionFragment;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepDiaryActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorListActivity;
import com.talveno.haoshuimian.modules.home.advice.DoctorAdviceFragment;
import com.talveno.haoshuimian.modules.home.discover.DiscoverFragment;
import com.talveno.haoshuimian.modules.home.message.MessageFragment;
import com.talveno.haoshuimian.modules.home.profiler.MyPersonalNewFragment;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.HintRadioButton;
import com.talveno.haoshuimian.view.MainRadioButton;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the four home tabs (doctor's advice, discover, message, profile) over a bottom
 * bar, the activity pop-up pager, the update prompt and the first-run guides from the home index
 * (Main5PresenterImpl), and the routes that notifications and other screens ask of it by extras or EventBus codes.
 */
public class MainActivity extends BaseActivity implements Main5View, MainAdPagerFragment.Callback {

    /**
     * Tab indices: each is a position in TAB_IDS and the suffix of that page's fragment tag, e.g.
     * TAB_MESSAGE = 2 is tagged "tab2".
     */
    public static final int TAB_ADVICE = 0;
    public static final int TAB_DISCOVER = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    /**
     * Tags used to find the pop-up pager and the update prompt again; isShowingVersion answers by
     * looking up TAG_VERSION.
     */
    private static final String TAG_AD = "main_ad";
    private static final String TAG_VERSION = "main_version";
    /**
     * Button ids in tab-index order; the listener and selectTab convert between index and id
     * through this array, so its order must match the TAB_ constants.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_advice, R.id.main_tab_discover, R.id.main_tab_message,
            R.id.main_tab_mine};

    private RadioGroup tabGroup;
    private MainRadioButton adviceTab;
    private HintRadioButton messageTab;
    private FrameLayout adContainer;
    private FrameLayout versionContainer;
    private Main5Presenter presenter;
    /**
     * Index of the tab shown last, -1 until the first showTab; showTab returns early when asked
     * for this tab again.
     */
    private int currentTab = -1;
    /**
     * True when the activity is rebuilt from saved state; then the launch intent's extras are not
     * handled again, so a recreated screen does not reopen the diary or reselect a tab.
     */
    private boolean restored;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main_home;
    }

    @Override
    protected boolean isCustomLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        // Published for other code to reach the live home screen; onDestroy clears it only while
        // it still points at this instance, so a newer instance stays set.
        App.mainActivity = this;
        // 带着保存的登录启动时连上聊天; 游客的设备会话不连 (登录时才连), 登录刚连过的不再连
        // (LinkRong 每连一次就再注册一次收消息的监听)
        if (RongIMClient.getInstance().getCurrentUserId() == null && "Y".equals(App.getUserData().getIslogin())) {
            LinkRong.getInstance().connect(this, App.getUserData().getRongtoken());
        }
    }

    @Override
    protected void initView() {
        setMainActivity(true);
        tabGroup = findViewById(R.id.main_tab_group);
        adviceTab = findViewById(R.id.main_tab_advice);
        messageTab = findViewById(R.id.main_tab_message);
        adContainer = findViewById(R.id.main_ad_container);
        versionContainer = findViewById(R.id.main_version_container);
        // Every tab change, whether a user tap or check(), reaches showTab through this listener.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to its index by scanning TAB_IDS, e.g.
                // R.id.main_tab_message gives 2.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    // check() 取消旧页签时也以旧页签回调, 只认选中的那个
                    if (TAB_IDS[i] == checkedId && ((RadioButton) group.findViewById(checkedId)).isChecked()) {
                        showTab(i);
                    }
                }
            }
        });
        // 带页签的启动 (推送) 先选它的页签, 医嘱页等到第一次显示时再建, 才像平常启动一样加载
        if (!restored) {
            handleExtras(getIntent());
        }
        // Falls back to the advice tab when the extras chose none or the screen was restored; if
        // handleExtras already picked discover, currentTab is 1 and this is skipped.
        if (currentTab < 0) {
            showTab(TAB_ADVICE);
        }

        // The presenter is built only after the tabs, so handleExtras running above sees it null;
        // markPushRead checks for that.
        presenter = new Main5PresenterImpl(ViewModelProviders.of(this).get(MainFragmentViewModel.class), this);
        presenter.initView();
    }

    @Override
    protected void initHttpData() {
        // Reloads the home index and recounts unread messages; the updata_all_fr event runs this
        // again.
        presenter.initHttpData();
        presenter.getMessageNumber();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current; the new extras are acted on at once, even for a
        // restored activity.
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global reference only if no newer MainActivity has replaced it.
        if (App.mainActivity == this) {
            App.mainActivity = null;
        }
    }

    /**
     * Selects a tab: checks its button (which calls back here) and shows its page, creating it on
     * first use and keeping the others hidden (paused, so a page shown again is resumed).
     */
    public void selectTab(int index) {
        // An unchecked button is checked and the listener then calls showTab; an already checked
        // one gets no callback, so showTab is called directly and returns at once if that tab is
        // current.
        if (tabGroup.getCheckedRadioButtonId() != TAB_IDS[index]) {
            tabGroup.check(TAB_IDS[index]);
        } else {
            showTab(index);
        }
    }

    private void showTab(int index) {
        // A repeated selection commits nothing.
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // 还在排队的页面 (创建时加的医嘱页) 先加上, 下面才找得到并隐藏它
        fm.executePendingTransactions();
        FragmentTransaction transaction = fm.beginTransaction();
        // Only the requested page is shown or added; every other existing page is hidden, so one
        // page is visible afterwards. Example: advice to message the first time hides tab0 at
        // STARTED and adds a new MessageFragment as tab2.
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment f = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (f == null) {
                    transaction.add(R.id.main_tab_container, newTab(i), "tab" + i);
                } else {
                    transaction.show(f).setMaxLifecycle(f, Lifecycle.State.RESUMED);
                }
            } else if (f != null) {
                // 隐藏的页面停在 STARTED, 再显示时走它的 onResume 刷新
                transaction.hide(f).setMaxLifecycle(f, Lifecycle.State.STARTED);
            }
        }
        // commitAllowingStateLoss lets a switch triggered by an event or a new intent go through
        // even after state was saved, at the cost of that change not being saved.
        transaction.commitAllowingStateLoss();
        // Set when the transaction is queued, so a second request for the same tab returns early
        // even before the commit runs.
        currentTab = index;
    }

    /**
     * Any index other than 1 to 3, including 0, yields the advice page.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case TAB_DISCOVER:
                return new DiscoverFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_MINE:
                return new MyPersonalNewFragment();
            default:
                return new DoctorAdviceFragment();
        }
    }

    /**
     * Extras of the launch and notification intents: a tapped local push (ispush/pushjson) is
     * marked read; notification_record opens the sleep diary, goto_hospitalize the doctor list,
     * mission_topic the task hall, notification_discover the discover tab, and a RongCloud system
     * push (pushStr) the message tab.
     */
    private void handleExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        // ispush defaults to 0, so only an explicit 1 marks the push read; this runs apart from
        // the navigation choice below.
        if (intent.getIntExtra("ispush", 0) == 1) {
            markPushRead(intent.getStringExtra("pushjson"));
        }
        // Only the first matching extra acts, in this order: an intent with both
        // notification_record "1" and a pushStr opens the sleep diary and leaves the tab
        // unchanged.
        if ("1".equals(intent.getStringExtra("notification_record"))) {
            startActivity(SleepDiaryActivity.class);
        } else if ("1".equals(intent.getStringExtra("goto_hospitalize"))) {
            startActivity(DoctorListActivity.class);
        } else if ("1".equals(intent.getStringExtra("mission_topic"))) {
            startActivity(TaskActivity.class);
        } else if ("1".equals(intent.getStringExtra("notification_discover"))) {
            selectTab(TAB_DISCOVER);
        } else if (!TextUtils.isEmpty(intent.getStringExtra("pushStr"))) {
            selectTab(TAB_MESSAGE);
        }
    }

    private void markPushRead(String pushjson) {
        if (TextUtils.isEmpty(pushjson)) {
            return;
        }
        // fastjson maps the push JSON onto ActiveMessage; a push without a message key cannot be
        // matched in the store and is ignored.
        ActiveMessage push = JSONObject.parseObject(pushjson, ActiveMessage.class);
        if (push == null || push.getMessagekey() == null) {
            return;
        }
        ActiveMessageDao dao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        // Every stored row for the current user with that key is set to "1", so duplicate copies
        // are all marked read.
        List<ActiveMessage> stored = dao.queryBuilder().where(
                ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),
                ActiveMessageDao.Properties.Messagekey.eq(push.getMessagekey())).list();
        for (ActiveMessage m : stored) {
            m.setReaded("1");
            dao.update(m);
        }
        // When called from initView at launch the presenter is still null and the recount is
        // skipped here.
        if (presenter != null) {
            presenter.getMessageNumber();
        }
    }

    /**
     * Dispatches on the event's code string; an event or code that is null is dropped, and unknown
     * codes fall to default.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEvent(EventBusModel event) {
        if (event == null || event.getCode() == null) {
            return;
        }
        switch (event.getCode()) {
            case "close_main_activity":
                finish();
                break;
            case "goto_doctor_advice":
                selectTab(TAB_ADVICE);
                break;
            case "goto_record":
                startActivity(SleepDiaryActivity.class);
                break;
            case "goto_hospitalize":
                startActivity(DoctorListActivity.class);
                break;
            case "main_message_num":
                // A payload that is not a Number counts as 0; the badge is empty at 0 or below,
                // the number up to 99, and "99+" above, e.g. 120 shows "99+".
                int num = event.getObject() instanceof Number ? ((Number) event.getObject()).intValue() : 0;
                messageTab.setContent(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
                break;
            case "yizhuBadgeNum":
                // Any positive number shows the red dot on the advice tab; zero, a negative or a
                // non-number clears it.
                adviceTab.setHasRedDot(event.getObject() instanceof Number && ((Number) event.getObject()).intValue() > 0);
                break;
            case "main_version_data":
                showVersion((IndexModel.VersionBean) event.getObject());
                break;
            case "main_ad_datas":
                showAd((List<IndexModel.ActiveBean>) event.getObject());
                break;
            case "Refresh_ad_datas":
                // Only a pager already attached with its view created is updated; with none shown
                // the new data is dropped rather than opening a pager.
                MainAdPagerFragment shown = (MainAdPagerFragment) getSupportFragmentManager().findFragmentByTag(TAG_AD);
                List<IndexModel.ActiveBean> datas = (List<IndexModel.ActiveBean>) event.getObject();
                if (shown != null && shown.getView() != null && datas != null) {
                    shown.setAdDatas(datas);
                }
                break;
            case "click_main_ad_close":
            // A tap on close and a request to show another pop-up both remove the pager.
            case "main_show_pop":
                hideAd();
                break;
            case "updata_all_fr":
                // 登录, 退出, 保存上床时间等之后重新加载首页 (上床时间的保存清了标记, 提醒随之重设), 再数角标;
                // 切换账号时正在关闭的首页不再加载, 新首页的第一次加载带来引导并显示一次
                if (!isFinishing()) {
                    initHttpData();
                }
                break;
            case "refresh_login":
            case "refresh_immediately":
                // 退出, 登录后按新账号重新数角标
                presenter.getMessageNumber();
                break;
            case "updata_main_is_set":
                // Reloads the index only, without recounting messages.
                presenter.initHttpData();
                break;
            case "needguide":
                // 医嘱引导点过后, 有放松音乐引导语时接着显示
                if (!TextUtils.isEmpty(App.music_leader)) {
                    startActivity(GuideMusicActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void showVersion(IndexModel.VersionBean version) {
        // At most one update prompt: a version event while one is attached is ignored.
        if (version == null || getSupportFragmentManager().findFragmentByTag(TAG_VERSION) != null) {
            return;
        }
        // The pager is removed first so the two pop-ups never stack.
        hideAd();
        versionContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_version_container, UpdateVersionFragment.newInstance(version), TAG_VERSION)
                .commitAllowingStateLoss();
    }

    private void showAd(List<IndexModel.ActiveBean> datas) {
        // No pager for a null or empty list, nor while the update prompt is attached.
        if (datas == null || datas.isEmpty() || isShowingVersion()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment old = fm.findFragmentByTag(TAG_AD);
        FragmentTransaction transaction = fm.beginTransaction();
        // An existing pager is removed in the same transaction that adds the new one, so new data
        // always gets a fresh fragment.
        if (old != null) {
            transaction.remove(old);
        }
        // The event's list is passed as a new ArrayList copy.
        transaction.add(R.id.main_ad_container, MainAdPagerFragment.newInstance(new ArrayList<>(datas)), TAG_AD)
                .commitAllowingStateLoss();
        adContainer.setVisibility(View.VISIBLE);
    }

    private void hideAd() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_AD);
        if (f != null) {
            getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
        // The container is hidden even when no pager was attached.
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onMainAdClickClose() {
        hideAd();
    }

    /**
     * "More" leads to the activity list of the discover tab.
     */
    @Override
    public void onMainAdClickMore() {
        hideAd();
        selectTab(TAB_DISCOVER);
        // Runs pending transactions so the discover page is attached, created on first use, before
        // goto_active is posted for it.
        getSupportFragmentManager().executePendingTransactions();
        EventBus.getDefault().post(new EventBusModel("goto_active", null));
    }

    // ------------------------------------------------------------------ Main5View

    @Override
    public void setViewAllData(IndexModel data) {
        // Hands the loaded index straight back to the presenter's judge.
        presenter.judge(data);
    }

    @Override
    public boolean isShowingVersion() {
        // True while the update-prompt fragment is attached; showAd uses the same check.
        return getSupportFragmentManager().findFragmentByTag(TAG_VERSION) != null;
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void showGuide(IndexModel data) {
        // 首页数据带着引导时 (评估后的那一次加载, 启动或重新加载) 显示
        if (!TextUtils.isEmpty(App.eva_leader)) {
            startActivity(GuideYiZhuActivity.class);
        }
    }

    @Override
    public void showEvaluateView(List<Main5Model.Alert> data) {
    }

    @Override
    public void hideEvaluateView() {
    }

    @Override
    public void intoEvaluateView(String iid) {
    }

    @Override
    public void showAwardGuide() {
    }

    @Override
    public void showToastMsg(String text) {
        showToast(text);
    }
}

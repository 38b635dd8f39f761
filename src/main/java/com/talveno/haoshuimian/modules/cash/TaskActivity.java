/*
 * Shows the reward-task screen: a horizontal check-in calendar, a vertical list of reward tasks,
 * two product tabs, the user's coins, wallet and reward text, and a check-in popup that counts up
 * the coins earned. initView builds the presenter and both adapters over empty lists that the
 * activity owns. Each onResume asks the presenter for data, and showHaveDataView, the TaskView
 * callback, refills those lists in place, rebuilds the tab pages and stores isfinish and
 * dialogContent for later taps. Taps on tasks, days and fixed buttons open other screens, web
 * pages or the login flow.
 */
package com.talveno.haoshuimian.modules.cash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.ArticleListNewActivity;
import com.talveno.haoshuimian.MVP.activity.EvaluateNewActivity;
import com.talveno.haoshuimian.MVP.activity.MarketActivity;
import com.talveno.haoshuimian.MVP.activity.RechargeWebViewActivity;
import com.talveno.haoshuimian.MVP.fragment.TaskBottomFragment;
import com.talveno.haoshuimian.MVP.live.LiveRoomNewActivity;
import com.talveno.haoshuimian.MVP.model.TaskCalendarModel;
import com.talveno.haoshuimian.MVP.model.TaskModel;
import com.talveno.haoshuimian.MVP.presenter.TaskPresenter;
import com.talveno.haoshuimian.MVP.presenter.TaskPresenterImpl;
import com.talveno.haoshuimian.MVP.view.TaskView;
import com.talveno.haoshuimian.MVP.viewmodel.TaskViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.RecommendAwardActivity;
import com.talveno.haoshuimian.adapter.recyclerview.TaskDayAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.TaskTaskAdapter;
import com.talveno.haoshuimian.adapter.viewpager.XTabPagerAdapter;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.DiscoverMarketJpModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.TaskRewardListModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.cash.wallet.MyWalletNewActivity;
import com.talveno.haoshuimian.modules.community.CommunityActivity;
import com.talveno.haoshuimian.modules.community.CommunitySendActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.modules.home.profiler.MyBaseInfoActivity;
import com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.viewpager.MyWrapViewPager;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity implements TaskView {
    @BindView(R.id.task_days_rcy)
    RecyclerView taskDaysRcy;//任务日历
    /**
     * Backing list shared with taskDayAdapter; showHaveDataView clears and refills this same
     * instance so the adapter keeps a valid reference.
     */
    private List<TaskCalendarModel> calendarModels;
    private TaskDayAdapter taskDayAdapter;
    @BindView(R.id.task_task_rcy)
    RecyclerView taskTaskRcy;//奖励任务
    /**
     * Backing list shared with taskTaskAdapter and indexed by the click listener's pos, so both
     * must keep pointing at this one instance.
     */
    private List<TaskRewardListModel> taskRewardListModels;
    private TaskTaskAdapter taskTaskAdapter;
    private TaskPresenter presenter;
    @BindView(R.id.task_bottom_x_tab)
    XTabLayout taskBottomXTab;//XTabLayout

    @BindView(R.id.task_bottom_view_pager)
    MyWrapViewPager taskBottomViewPager;//ViewPager

    /**
     * Tab titles, in the same order as fragmentList: index 0 pairs with the product list, index 1
     * with the seckill list.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private XTabPagerAdapter pagerAdapter;
    @BindView(R.id.civ_user_avatar)
    CircleImageView civ_user_avatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_wallet)
    TextView tv_wallet;

    @BindView(R.id.task_today_number)
    TextView taskTodayNumber;//今日奖励文本

    @BindView(R.id.task_today_money)
    TextView taskTodayMoney;//今日奖励金额

    @BindView(R.id.task_top_smb)
    TextView taskTopSmb;//睡眠币

    @BindView(R.id.task_vip_show_click)
    LinearLayout taskVipShowClick;

    @BindView(R.id.tv_openviptips)
    TextView tv_openviptips;//开通VIP提示
    @BindView(R.id.task_qd_success_number)
    TextView taskQdSuccessNumber;//签到成功数字

    @BindView(R.id.task_qd_success_cj_click)
    ImageView taskQdSuccessCjClick;//抽奖点击

    @BindView(R.id.task_qd_success_close_click)
    ImageView taskQdSuccessCloseClick;//关闭弹窗
    /**
     * Count-up counter shared between startNumber and the runnable it schedules; reset to 0 at the
     * start of each count.
     */
    private int number;
    @BindView(R.id.task_qd_success_show)
    ConstraintLayout taskQdSuccessShow;//签到成功弹窗

    @BindView(R.id.task_qd_success_smb_show)
    LinearLayout taskQdSuccessSmbShow;//签到成功SMB显示
    /**
     * Created when the activity is constructed, so it is bound to that thread's looper;
     * startNumber posts each count step here and clears pending steps before a new count.
     */
    private Handler handler = new Handler();
    /**
     * Total count-up time in milliseconds, divided evenly over the steps by startNumber.
     */
    private int mainTime = 400;//总时间
    @BindView(R.id.task_qd_success_dialog)
    ConstraintLayout task_qd_success_dialog;//弹窗的内容区

    @BindView(R.id.task_gift_next)
    TextView taskGiftNext;//第几天文字

    @BindView(R.id.task_gift_into_click)
    LinearLayout taskGiftIntoClick;//进入任务礼金按钮

    @BindView(R.id.task_gift_now)
    TextView taskGiftNow;//进度文字
    /**
     * Null until showHaveDataView runs; the today-reward tap reads it to choose between the dialog
     * and the wallet.
     */
    private String isfinish;
    /**
     * Text shown in the today-reward dialog, copied from model.rewardinfo on each load.
     */
    private String dialogContent;

    @Override
    protected void initView() {
        setMyTitle("赚奖励金");
        // ViewModelProviders scopes the TaskViewModel to this activity, so the same instance is
        // returned across configuration changes.
        presenter = new TaskPresenterImpl(ViewModelProviders.of(this).get(TaskViewModel.class), this);
        presenter.initView();
        // Both lists and adapters are created here, before any data arrives, because
        // showHaveDataView clears and fills them without checking for null.
        initDaysList();
        initTaskList();
        // Titles must be in place before the first initViewPager call, which hands titleList to
        // the pager adapter.
        titleList.add("睡眠币兑换");
        titleList.add("现金秒杀");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_task;
    }

    /**
     * Left empty; data is requested in onResume instead, so it is reloaded on first show and again
     * on every return to this screen.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a task screen opened here fetches fresh
        // progress.
        presenter.initHttpData();
    }

    private void initTaskList() {
        taskRewardListModels = new ArrayList<>();
        taskTaskAdapter = new TaskTaskAdapter(taskRewardListModels, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        taskTaskRcy.setLayoutManager(manager);
        taskTaskRcy.setAdapter(taskTaskAdapter);
        // pos is an index into taskRewardListModels, the same list the adapter shows.
        taskTaskAdapter.setOnItemClickListener(new TaskTaskAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                TaskRewardListModel model = taskRewardListModels.get(pos);
                // Items whose isclick is anything other than "Y" only show the toast, whatever
                // their type.
                if (model.isclick.equals("Y")) {//可点击跳转
                    // Type codes not listed below, for example "0003" or "0008", match no case and
                    // the tap does nothing.
                    switch (model.type) {
                        case "0001"://评测页
                            // extra holds a JSON string; getSinglePara reads one named field from
                            // it.
                            String isevaluate = JsonUtils.getSinglePara(model.extra, "isevaluate");
                            String ids = JsonUtils.getSinglePara(model.extra, "ids");
                            if (isevaluate.equals("1")) {//评估过了 跳转结果页
                                // An already-finished evaluation is handed to EvaluateUtil with
                                // the ids string and no third argument.
                                EvaluateUtil.startEvaluate(TaskActivity.this, ids, null);
                            } else {//没评估过 跳转评估页
                                Intent intent = new Intent(TaskActivity.this, EvaluateNewActivity.class);
                                intent.putExtra("evaids", ids);
                                startActivity(intent);
                            }
                            break;
                        case "0002"://更新头像 完善个人资料
                            startActivity(MyBaseInfoActivity.class);
                            break;
                        case "0004"://发帖子
                            startActivity(CommunitySendActivity.class);
                            break;
                        case "0005"://广场页
                            Intent intent = new Intent(TaskActivity.this, CommunityActivity.class);
                            startActivity(intent);
                            break;
                        case "0006"://文章列表页
                            Intent intent2 = new Intent(TaskActivity.this, ArticleListNewActivity.class);
                            intent2.putExtra("name", "");
                            startActivity(intent2);
                            break;
                        case "0007"://跳转课程详情
                            String videoid = JsonUtils.getSinglePara(model.extra, "videoid");
                            Intent intent3 = new Intent(TaskActivity.this, VideoDetailActivity.class);
                            intent3.putExtra("page", "sleepclass");
                            intent3.putExtra("key", "0");
                            intent3.putExtra("videoid", videoid);
                            intent3.putExtra("show_share_guide", true);//是否显示分享指引
                            startActivity(intent3);
                            break;
                        case "0010"://主题音频播放页
                        // "0010" and "0011" share one branch, so both open the player the same
                        // way.
                        case "0011"://冥想音频播放页
                            String major_type = JsonUtils.getSinglePara(model.extra, "major_type");
                            String did = JsonUtils.getSinglePara(model.extra, "did");
                            Intent intent4 = new Intent(TaskActivity.this, MusicNew2Activity.class);
                            BuyMusicModel buyMusicModel = new BuyMusicModel();
                            buyMusicModel.major_type = major_type;
                            buyMusicModel.did = did;
                            // key 1 plus a BuyMusicModel carrying only major_type and did is what
                            // this screen passes to the player; "0018" below does the same but
                            // also asks for the share guide.
                            intent4.putExtra("key", 1);
                            intent4.putExtra("model", buyMusicModel);
                            startActivity(intent4);
                            break;
                        case "0012"://开始记录
                            // The screen closes first, then the "goto_record" event is posted for
                            // whatever subscriber handles starting a record.
                            finish();
                            EventBus.getDefault().post(new EventBusModel("goto_record", null));
                            break;
                        case "0013"://记录吃药页
                            Intent intent5 = new Intent(TaskActivity.this, RecordMedicineActivity.class);
                            startActivity(intent5);
                            break;
                        case "0014"://训练课
                            startActivity(TrainVideoListActivity.class);
                            break;
                        case "0016"://个人资料
                            startActivity(MyBaseInfoActivity.class);
                            break;
                        case "0017"://推荐有奖
                            startActivity(RecommendAwardActivity.class);
                            break;
                        case "0018"://音频播放页 显示分享指引
                            Intent intent6 = new Intent(TaskActivity.this, MusicNew2Activity.class);
                            BuyMusicModel buyMusicModel1 = new BuyMusicModel();
                            String major_type1 = JsonUtils.getSinglePara(model.extra, "major_type");
                            String did1 = JsonUtils.getSinglePara(model.extra, "did");
                            buyMusicModel1.major_type = major_type1;
                            buyMusicModel1.did = did1;
                            intent6.putExtra("key", 1);
                            intent6.putExtra("model", buyMusicModel1);
                            intent6.putExtra("show_share_guide", true);
                            startActivity(intent6);
                            break;
                        case "0020"://直播间
                            // oid and roomid both come from extra; roomid is passed as the target
                            // id.
                            String oid = JsonUtils.getSinglePara(model.extra, "oid");
                            String roomid = JsonUtils.getSinglePara(model.extra, "roomid");
                            Intent intent7 = new Intent(TaskActivity.this, LiveRoomNewActivity.class);
                            intent7.putExtra("targetId", roomid);
                            intent7.putExtra("oid", oid);
                            startActivity(intent7);
                            break;
                    }
                } else {//不可点击
                    showToast("该项任务需要在指定时间内完成");
                }
            }
        });
    }

    private void initDaysList() {
        calendarModels = new ArrayList<>();
        taskDayAdapter = new TaskDayAdapter(calendarModels, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        taskDaysRcy.setLayoutManager(manager);
        taskDayAdapter.setOnItemClickListener(new TaskDayAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only days whose goods field is exactly "click" react; the day's url is appended
                // to the fixed base address.
                if (calendarModels.get(pos).goods.equals("click")) {
                    Intent intent = new Intent(TaskActivity.this, RechargeWebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", "https://service.sleepapp.example/v3/patient/" + calendarModels.get(pos).url);
                    startActivity(intent);
                }
            }
        });
        // The listener is attached before the adapter is set, so clicks work from the first bound
        // row.
        taskDaysRcy.setAdapter(taskDayAdapter);
    }

    /**
     * One ButterKnife handler serves all nine views, told apart by view id in the switch below.
     */
    @OnClick({R.id.task_bottom_buy_more_click, R.id.task_gift_into_click,
            R.id.task_qd_success_cj_click, R.id.task_qd_success_close_click, R.id.task_vip_show_click, R.id.task_qd_success_show,
            R.id.task_today_click, R.id.task_top_smb, R.id.tv_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_bottom_buy_more_click:
                startActivity(MarketActivity.class);
                break;
            case R.id.task_gift_into_click:
                Intent intent = new Intent(TaskActivity.this, RechargeWebViewActivity.class);
                intent.putExtra("title", "");
                // The current user's id is appended to the query string so the page shows that
                // user's stage progress.
                intent.putExtra("url", "https://service.sleepapp.example/v3/patient/TaskReward/taskStage?userid=" + App.getUserData().getUserid());
                startActivity(intent);
                break;
            case R.id.task_qd_success_cj_click:
                Intent intent5 = new Intent(TaskActivity.this, RechargeWebViewActivity.class);
                intent5.putExtra("title", "");
                intent5.putExtra("url", "https://service.sleepapp.example/v3/patient/active/checkin?userid=" + App.getUserData().getUserid());
                startActivity(intent5);
                // The check-in overlay is hidden as the draw page opens, so it is gone when the
                // user returns.
                taskQdSuccessShow.setVisibility(View.GONE);
                break;
            case R.id.task_qd_success_close_click:
                taskQdSuccessShow.setVisibility(View.GONE);
                break;
            case R.id.task_vip_show_click:
                Intent intent2 = new Intent(TaskActivity.this, BuyVipActivity.class);
                startActivity(intent2);
                break;
            // Tapping the overlay itself, outside the dialog content, also closes it.
            case R.id.task_qd_success_show:
                taskQdSuccessShow.setVisibility(View.GONE);
                break;
            case R.id.task_today_click:
                // isfinish is null until data has loaded, and the tap is ignored until then. "N"
                // shows the reward info in a dialog, and any other value opens the wallet.
                if (isfinish == null) {
                    break;
                }
                if (isfinish.equals("N")) {
                    // The dialog cannot be cancelled by touching outside or pressing back; its
                    // only button has an empty listener.
                    new AlertDialog(this, 0).builder()
                            .setMsg(dialogContent)
                            .setCancelable(false)
                            .setNegativeButton("知道啦", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                } else {
                    startActivity(MyWalletNewActivity.class);
                }
                break;
            case R.id.task_top_smb:
                // Logged-in users go straight to their coins; others enter the login flow with
                // source code "21" (the wallet uses "20").
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MySleepCoinActivity.class);
                } else {
                    LoginUtil.login(this, "21", false);
                }
                break;
            case R.id.tv_wallet:
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(MyWalletNewActivity.class);
                } else {
                    LoginUtil.login(this, "20", false);
                }
                break;
        }
    }

    @Override
    public void showHaveDataView(TaskModel model) {
        // Stored first so the today-reward tap can act as soon as any data has arrived.
        isfinish = model.isfinish;
        calendarModels.clear();
        // Clear-then-addAll keeps the list objects the adapters hold, so notifyDataSetChanged
        // redraws from the new content.
        calendarModels.addAll(model.calendar);
        taskDayAdapter.notifyDataSetChanged();

        taskRewardListModels.clear();
        taskRewardListModels.addAll(model.lists);
        taskTaskAdapter.notifyDataSetChanged();

        // Called on every load, so the tab pages are rebuilt with fresh lists each time data
        // arrives.
        initViewPager(model.product, model.seckill);
        taskTopSmb.setText(String.valueOf(model.smb));
        taskTodayMoney.setText(model.reward);
        taskTodayNumber.setText(model.rewardinfo);
        // The same rewardinfo text shown on screen is kept for the dialog opened by the
        // today-reward tap.
        dialogContent = model.rewardinfo;
        // Only isvip "1" hides the VIP prompt; any other value shows it with openviptips.
        if (model.isvip.equals("1")) {//开通
            taskVipShowClick.setVisibility(View.GONE);
        } else {
            taskVipShowClick.setVisibility(View.VISIBLE);
            tv_openviptips.setText(model.openviptips);
        }

        // When nowfinish equals nextfinish the stage is treated as finished and drawn grey
        // (#BABABA); otherwise orange (#FBB03B).
        if (model.nextfinish.equals(model.nowfinish)) {//完成
            taskGiftNow.setTextColor(Color.parseColor("#BABABA"));
        } else {
            taskGiftNow.setTextColor(Color.parseColor("#FBB03B"));
        }
        taskGiftNow.setText(model.nowfinish);
        taskGiftNext.setText(model.nextfinish);

        // A non-empty popdown starts the check-in popup; an empty or null one hides the overlay,
        // which clears a popup left over from an earlier load.
        if (!TextUtils.isEmpty(model.popdown)) {
            showPop(model.popdown);
        } else {
            taskQdSuccessShow.setVisibility(View.GONE);
        }
        setUserInfo(model.userinfo);
    }

    private void setUserInfo(TaskModel.UserInfo userinfo) {
        // Glide loads headpic into the avatar, tied to this activity's lifecycle.
        Glide.with(this).load(userinfo.headpic).into(civ_user_avatar);
        tv_user_name.setText(userinfo.othername);
        tv_tips.setText(userinfo.tips);
        tv_wallet.setText(userinfo.wallet);
    }

    private void initViewPager(ArrayList<DiscoverMarketJpModel> dataList1,//睡眠币兑换
                               ArrayList<DiscoverMarketJpModel> dataList2) {//现金秒杀
        // Clearing first keeps the list at exactly two fragments, however many times data is
        // loaded.
        fragmentList.clear();
        TaskBottomFragment fragment1 = new TaskBottomFragment();
        Bundle bundle1 = new Bundle();
        // Each page receives its list in its arguments under the key "list".
        bundle1.putSerializable("list", dataList1);
        fragment1.setArguments(bundle1);

        TaskBottomFragment fragment2 = new TaskBottomFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("list", dataList2);
        fragment2.setArguments(bundle2);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        // A new adapter is built on every call rather than updating the old one, so the pager
        // shows the new fragments.
        pagerAdapter = new XTabPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList);
        // With fragmentList.size() equal to 2, both pages stay alive and are not rebuilt when
        // switching tabs.
        taskBottomViewPager.setOffscreenPageLimit(fragmentList.size());
        taskBottomViewPager.setAdapter(pagerAdapter);
        taskBottomXTab.setTabMode(1);//固定模式
        taskBottomXTab.setupWithViewPager(taskBottomViewPager);
    }

    private void showPop(String popdown) {
        // The overlay becomes visible at once; the dialog content inside is shown only when its
        // animation starts.
        taskQdSuccessShow.setVisibility(View.VISIBLE);
        Animation slideLeftOut = AnimationUtils.loadAnimation(this,
                R.anim.task_dialog_out);
        slideLeftOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                task_qd_success_dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Returns early if either bound view is null, leaving the dialog without a draw
                // button or coin row.
                if (taskQdSuccessSmbShow == null || taskQdSuccessCjClick == null) {
                    return;
                }
                // popdown is a JSON string; its type decides the popup's form and content holds
                // the coin count.
                String type = JsonUtils.getSinglePara(popdown, "type");
                // "dzp" shows the draw button and hides the coin row; any other type shows the
                // coin row and counts up to content.
                if (type.equals("dzp")) {//抽奖
                    taskQdSuccessSmbShow.setVisibility(View.GONE);
                    taskQdSuccessCjClick.setVisibility(View.VISIBLE);
                } else {
                    taskQdSuccessSmbShow.setVisibility(View.VISIBLE);
                    taskQdSuccessCjClick.setVisibility(View.GONE);
                    String content = JsonUtils.getSinglePara(popdown, "content");
                    startNumber(content);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        task_qd_success_dialog.startAnimation(slideLeftOut);
    }

    //数字从0递增到目标值
    private void startNumber(String number2) {
        // Stops any count still running, then resets the shared counter, so each count starts from +1.
        handler.removeCallbacksAndMessages(null);
        number = 0;
        // parseInt throws NumberFormatException on non-numeric content. A target of 0 or below
        // is shown as is, without counting.
        final int myNumber = Integer.parseInt(number2);
        if (myNumber <= 0) {
            taskQdSuccessNumber.setText((myNumber == 0 ? "+" : "") + myNumber);
            return;
        }
        // run() is called directly, so the first step happens at once on the calling thread; later
        // steps are posted to handler with this same object as the Runnable.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // For content "8": +1 is shown at once, then each step waits 400 / 8 = 50 ms,
                // reaching +8 after about 350 ms. Integer division makes the wait 0 ms once the
                // target is above 400.
                number++;
                taskQdSuccessNumber.setText("+" + number);
                // Stopping when number equals myNumber is what ends the chain; since myNumber is
                // at least 1 and number rises by one, it is always reached.
                if (number != myNumber) {
                    handler.postDelayed(this, mainTime / myNumber);
                }
            }
        }.run();
    }

    /**
     * Left empty, so a failed load leaves the screen showing whatever it showed before.
     */
    @Override
    public void showErrorMsg(String msg) {

    }
}

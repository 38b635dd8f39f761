package com.talveno.haoshuimian.modules.home.message;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.activity.LiveAndVideoActivity;
import com.talveno.haoshuimian.MVP.activity.MyDoctorAdviceMissionActivity;
import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.OneWebViewActivity;
import com.talveno.haoshuimian.adapter.recyclerview.MessageAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.community.CommentMessageActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.diary.drag.MedicalDoctorStepActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.MyMatchRecordActivity;
import com.talveno.haoshuimian.modules.home.profiler.MyCouponsListActivity;
import com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity;
import com.talveno.haoshuimian.modules.mall.SMBProductActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.statistics.StatisticsHttpUtils;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the current user's push messages from the local database, newest first. Swiping deletes an
 * entry and tapping marks it read and opens the page for its push type. After either change it
 * posts the main-page badge total as "main_message_num".
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.ll_no_message)
    LinearLayout ll_no_message;
    private ActiveMessageDao activeMessageDao;
    private List<ActiveMessage> activeMessages;
    private MessageAdapter messageAdapter;
    /**
     * Set only when a comment-type entry (push200/201/202) is tapped. While it stays -1,
     * "refresh_comment_message_badge" redraws nothing.
     */
    private int commentMsgPos = -1; //评论消息位置，目的评论消息小红点红色未读到0时取消
    private NotificationManager notificationManager;
    private StatisticsHttpUtils utils;
    /**
     * Handles the swipe menu. menuPosition 0 is the only item that swipeMenuCreator adds.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int dierection) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单
            if (menuPosition == 0) {// 删除按钮被点击
                // adapterPosition is used directly as an index into activeMessages, so this list
                // must stay in the adapter's row order.
                ActiveMessage activeMessage = activeMessages.get(adapterPosition);
                activeMessageDao.delete(activeMessage);
                List<ActiveMessage> messageList = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))).list();
                // The empty view is shown once this user has no rows left.
                if (messageList.size() == 0) {
                    ll_no_message.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                // Removed from the list before the adapter is told, so the list and adapter rows
                // stay in the same order for the next swipe.
                activeMessages.remove(adapterPosition);
                messageAdapter.notifyItemRemoved(adapterPosition);
                // A private message also has a RongCloud conversation keyed by messagekey. Its
                // unread state is cleared there too. Both callbacks ignore the result, so the
                // local delete stands even if this fails.
                if ("push300".equals(activeMessage.getPushtype()) && !TextUtils.isEmpty(activeMessage.getMessagekey())) {
                    //私信消息，清除融云会话的未读状态
                    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, activeMessage.getMessagekey(), new RongIMClient.ResultCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean success) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                // Recounts the badge after the delete. Each unread non-comment message of this
                // user adds its badge value, as in the tap path. Unread comment rows come from
                // CommentMessageDao instead.
                List<ActiveMessage> activeMessageList = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().
                        where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),
                                ActiveMessageDao.Properties.Readed.eq("0"), ActiveMessageDao.Properties.Pushtype.notEq("push200"), ActiveMessageDao.Properties.Pushtype.notEq("push201"), ActiveMessageDao.Properties.Pushtype.notEq("push202")).list();
                int msgNum = 0;
                for (int i = 0; i < activeMessageList.size(); i++) {
                    msgNum = msgNum + activeMessageList.get(i).getBadge();
                }
                int commentNum = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder().
                        where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),
                                CommentMessageDao.Properties.Readed.eq("0")).list().size();
                EventBus.getDefault().post(new EventBusModel("main_message_num", msgNum + commentNum));
            }
        }
    };
    /**
     * Builds a single red "删除" item, 60dp wide and as tall as the row, on the right side. It is
     * menu position 0 in menuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = (int) CommentUtil.dpToPx(getActivity(), 60);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem addItem = new SwipeMenuItem(getActivity()).setBackgroundDrawable(R.drawable.selector_red)// 创建菜单的背景
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字的颜色。
                    .setWidth(width) // 宽
                    .setHeight(height); // 高。
            rightMenu.addMenuItem(addItem); // 添加一个按钮到右侧菜单。

        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.tv_title)
                .init();
        utils = new StatisticsHttpUtils();
        activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))).orderDesc(ActiveMessageDao.Properties.UpdateTime).list();
        // This unfiltered query is used only for the log line below.
        List<ActiveMessage> messageList = activeMessageDao.queryBuilder().orderDesc(ActiveMessageDao.Properties.UpdateTime).list();
        Log.e("TAG", "activeMessages:" + new Gson().toJson(messageList));
        // Kept so a tap on any entry can cancel all of this app's shown notifications.
        notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        initMessageList();
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * 初始化消息列表
     */
    private void initMessageList() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new SpaceItemDecoration(0, (int) CommentUtil.dpToPx(getActivity(), 1), 0, 0));
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter is created here but attached in refreshList only when there is at least one
        // message.
        messageAdapter = new MessageAdapter(mActivity, activeMessages);
        refreshList();
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every tap clears all notifications, not just the one for this entry.
                notificationManager.cancelAll();
                ActiveMessage message = activeMessages.get(position);
                String actionStr = message.getPushtype();
                String openurl=message.getOpenurl();
                String title=message.getTitle();
                // Comment types are never marked read here; their unread state lives in
                // CommentMessageDao. An entry that is already read skips the badge recount.
                if (!"push200".equals(message.getPushtype()) && !"push201".equals(message.getPushtype()) && !"push202".equals(message.getPushtype()) && "0".equals(message.getReaded())) {
                    message.setReaded("1");
                    message.setBadge(0);
                    // Saved before the recount below so the query no longer finds this message as
                    // unread.
                    activeMessageDao.update(message);
                    activeMessages.get(position).setReaded("1");
                    activeMessages.get(position).setBadge(0);
                    /**
                     * 更新消息列表
                     * */
                    messageAdapter.updateMessage(position);
                    /**
                     * 更新主页角标
                     * */
                    List<ActiveMessage> activeMessageList = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().
                            where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Readed.eq("0"),
                                    ActiveMessageDao.Properties.Pushtype.notEq("push200"), ActiveMessageDao.Properties.Pushtype.notEq("push201"), ActiveMessageDao.Properties.Pushtype.notEq("push202")).list();
                    // Here the badge values are summed. For example, unread entries with badges 3
                    // and 1 plus 2 unread comments post 6.
                    int count = 0;
                    for (int i = 0; i < activeMessageList.size(); i++) {
                        count = count + activeMessageList.get(i).getBadge();
                    }
                    int commentNum = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder().
                            where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),CommentMessageDao.Properties.Readed.eq("0")).list().size();
                    EventBus.getDefault().post(new EventBusModel("main_message_num", count + commentNum));
                }
                // The push type must not be null, because switching on a null String throws
                // NullPointerException.
                switch (actionStr) {
                    case "push100":
                        Intent intent = new Intent(mActivity, OneWebViewActivity.class);
                        intent.putExtra("url", openurl);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        break;
                    case "push101":
                        startActivity(MySleepCoinActivity.class);
                        break;
                    case "push102":
                        startActivity(MyCouponsListActivity.class);
                        break;
                    case "push103":
                        String ids = message.getIds();
                        EvaluateUtil.startEvaluate(mActivity, ids, null);
                        break;
                    case "push104":
                        Intent intent1 = new Intent(mActivity, BuyVipActivity.class);
                        startActivity(intent1);
                        break;
                    // Closes the host activity, then posts the event that asks another screen to
                    // show the record page.
                    case "push105":
                        //关闭当前页，跳转至档案页
                        getActivity().finish();
                        EventBus.getDefault().post(new EventBusModel("goto_record", null));
                        break;
                    case "push106": //训练视频列表
                        startActivity(TrainVideoListActivity.class);
                        break;
                    case "push107":
                        startActivity(RecordMedicineActivity.class);
                        break;
                    // push108, push109 and push110 all take this same route.
                    case "push108":
                        getActivity().finish();
                        EventBus.getDefault().post(new EventBusModel("goto_hospitalize", null));
                        break;
                    case "push109":
                        getActivity().finish();
                        EventBus.getDefault().post(new EventBusModel("goto_hospitalize", null));
                        break;
                    case "push110":
                        getActivity().finish();
                        EventBus.getDefault().post(new EventBusModel("goto_hospitalize", null));
                        break;
                    case "push111":
                        startActivity(SMBProductActivity.class);
                        break;
                    case "push112":
                        startActivity(SleepReport4Activity.class);
                        break;
                    // push113 and push114 differ only in the statistics event name and the "key"
                    // extra ("0" or "1").
                    case "push113":
                        Map<String, String> value = new HashMap<>();
                        value.put("dataid", message.getIds());
                        if (utils != null) {
                            utils.Event(mActivity, "knowledge", value);
                        }
                        Intent intent2 = new Intent(mActivity, ActivityInfoActivity.class);
                        intent2.putExtra("key", "0");
                        intent2.putExtra("id", message.getIds());
                        intent2.putExtra("title", message.getTitle());
                        startActivity(intent2);
                        break;
                    case "push114":
                        Map<String, String> value1 = new HashMap<>();
                        value1.put("dataid", message.getIds());
                        if (utils != null) {
                            utils.Event(mActivity, "active", value1);
                        }
                        Intent intent3 = new Intent(mActivity, ActivityInfoActivity.class);
                        intent3.putExtra("key", "1");
                        intent3.putExtra("id", message.getIds());
                        intent3.putExtra("title", message.getTitle());
                        startActivity(intent3);
                        break;
                    case "push115":
                        startActivity(TaskActivity.class);
                        break;
                    case "push116":
                        Intent intent4 = new Intent(mActivity, VideoDetailActivity.class);
                        intent4.putExtra("page", "sleepclass");
                        intent4.putExtra("key", "0");
                        intent4.putExtra("videoid", message.getIds());
                        startActivity(intent4);
                        break;
                    case "push119": //发现
                        Intent intent6 = new Intent(mActivity, MainActivity.class);
                        intent6.putExtra("notification_discover", "1");
                        startActivity(intent6);
                        break;
                    case "push120": //任务
                        Intent intent7 = new Intent(mActivity, MainActivity.class);
                        intent7.putExtra("mission_topic", "1");
                        startActivity(intent7);
                        break;
                    case "push121": //跳转至音频页面
                        BuyMusicModel model = new BuyMusicModel();
                        // For this type, ids holds JSON from which major_type and did are read.
                        model.major_type = JsonUtils.getSinglePara(message.getIds(), "major_type");
                        model.did = JsonUtils.getSinglePara(message.getIds(), "did");
                        Intent intent32 = new Intent(mActivity, MusicNew2Activity.class);
                        intent32.putExtra("key", 1);
                        intent32.putExtra("model", model);
                        startActivity(intent32);
                        break;
                    case "push122": //我的课程
                        Intent intent_5 = new Intent(mActivity, LiveAndVideoActivity.class);
                        startActivity(intent_5);
                        break;
                    case "push123":  //发现-匹配记录
                        Intent inten_6 = new Intent(mActivity, MyMatchRecordActivity.class);
                        startActivity(inten_6);
                        break;
                    case "push300": //私信
                        // Posted before the chat opens.
                        EventBus.getDefault().post(new EventBusModel("startPrivateChat_pay_finish", ""));
                        RongCloudUtil.getInstance().startChat(mActivity, message.getTitle(), message.getMessagekey());
                        break;
                    case "push200": //评论
                    case "push201": //回复
                    case "push202": //点赞
                        // Remembered so the row's badge can be redrawn once CommentMessageActivity
                        // posts "refresh_comment_message_badge".
                        commentMsgPos = position;
                        startActivity(CommentMessageActivity.class);
                        break;
                    case "push203": //医嘱任务
                        startActivity(MyDoctorAdviceMissionActivity.class);
                        break;
                    // For this type, openurl holds a page name, not a URL. An empty or unlisted
                    // name opens nothing.
                    case "push205":
                        String pageType = message.getOpenurl();
                        if (!TextUtils.isEmpty(pageType)) {
                            if (pageType.equals("revisit")) //回访
                            {
                                Intent intent_ = new Intent(mActivity, MedicalRevisitStepActivity.class);
                                intent_.putExtra("revisit_step", "step3");
                                intent_.putExtra("value_of_revisitid", message.getIds());
                                intent_.putExtra("pushjson", JSONObject.toJSONString(message));
                                startActivity(intent_);
                            } else if (pageType.equals("appoint")) //预约
                            {
                                Intent intent_2 = new Intent(mActivity, PhoneOrderDescActivity.class);
                                intent_2.putExtra("busid", message.getIds());
                                intent_2.putExtra("pushjson", JSONObject.toJSONString(message));
                                startActivity(intent_2);
                            } else if (pageType.equals("doctor")) //医嘱
                            {
                                Intent intent_2 = new Intent(mActivity, MedicalDoctorStepActivity.class);
                                intent_2.putExtra("revisit_step", "step3");
                                intent_2.putExtra("value_of_revisitid", message.getIds());
                                intent_2.putExtra("pushjson", JSONObject.toJSONString(message));
                                startActivity(intent_2);
                            }
                        }
                        break;
                    case "push206":
                        MedicalRevisitStepActivity.start(mActivity, true, "step4", message.getIds());
                        break;
                    case "push209":
                        String pageType1 = message.getOpenurl();
                        if (!TextUtils.isEmpty(pageType1)) {
                            if (pageType1.equals("revisit")) //回访
                            {
                                MedicalRevisitStepActivity.start(mActivity, false, "step4", message.getIds());
                            } else if (pageType1.equals("doctor")) {
                                Intent intent_2 = new Intent(mActivity, MedicalDoctorStepActivity.class);
                                intent_2.putExtra("revisit_step", "step4");
                                intent_2.putExtra("value_of_revisitid", message.getIds());
                                intent_2.putExtra("pushjson", JSONObject.toJSONString(message));
                                startActivity(intent_2);
                            }
                        }
                        break;
                    // Any unlisted push type just closes the host activity.
                    default:
                        getActivity().finish();
                        break;
                }

            }
        });

    }

    /**
     * Switches between the empty view and the list. Because the adapter is attached only here, a
     * list that starts empty gets its adapter on a later refresh.
     */
    private void refreshList() {
        if (activeMessages.size() == 0) {
            ll_no_message.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            ll_no_message.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setAdapter(messageAdapter);
            messageAdapter.setMessageList(activeMessages);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * Runs on the main thread because the handlers touch views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBusModel model) {
        String code = model.getCode();
        // Events with a null or empty code are ignored.
        if (TextUtils.isEmpty(code)) return;
        switch (code) {
            case "updata_all_fr"://刷新消息列表
            case "refresh_message_list"://刷新消息列表
            case "refresh_login"://登录: 新的 user_id 存好后才发 (updata_all_fr 发在存之前)
            case "refresh_immediately":
                refreshMessageList();
                break;
            case "main_read"   ://标记已读
                // The event object must not be null. Its string is matched against messagekey, and
                // only the first matching entry is marked read.
                String key = model.getObject().toString();
                int postion = -1;
                for (int i = 0; i < activeMessages.size(); i++) {
                    if (key.equals(activeMessages.get(i).getMessagekey())) {
                        postion = i;
                        break;
                    }
                }
                // If nothing matches, nothing is saved and no badge event is posted.
                if (activeMessages.isEmpty() || postion == -1) return;
                ActiveMessage message = activeMessages.get(postion);
                message.setReaded("1");
                message.setBadge(0);
                activeMessageDao.update(message);
                activeMessages.get(postion).setReaded("1");
                activeMessages.get(postion).setBadge(0);
                /**
                 * 更新消息列表
                 * */
                messageAdapter.updateMessage(postion);
                /**
                 * 更新主页角标
                 * */
                List<ActiveMessage> activeMessageList = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().
                        where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Readed.eq("0"),
                                ActiveMessageDao.Properties.Pushtype.notEq("push200"), ActiveMessageDao.Properties.Pushtype.notEq("push201"), ActiveMessageDao.Properties.Pushtype.notEq("push202")).list();
                // Same total as the tap path: the sum of the badge values of unread non-comment
                // messages plus the count of unread comment rows.
                int count = 0;
                for (int i = 0; i < activeMessageList.size(); i++) {
                    count = count + activeMessageList.get(i).getBadge();
                }
                int commentNum = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder().
                        where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),CommentMessageDao.Properties.Readed.eq("0")).list().size();
                EventBus.getDefault().post(new EventBusModel("main_message_num", count + commentNum));
                break;
            case "refresh_comment_message_badge":
                if(commentMsgPos!=-1){
                    messageAdapter.updateMessage(commentMsgPos);
                }
                break;
        }
    }

    /**
     * When the list exists, it is cleared and refilled in place rather than replaced, so anything
     * holding this instance sees the new rows.
     */
    private void refreshMessageList() {
        if (activeMessages == null) {
            activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))).orderDesc(ActiveMessageDao.Properties.UpdateTime).list();
        } else {
            activeMessages.clear();
            activeMessages.addAll(activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))).orderDesc(ActiveMessageDao.Properties.UpdateTime).list());
        }
        refreshList();
    }

}

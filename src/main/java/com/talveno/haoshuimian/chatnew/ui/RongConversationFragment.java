/*
 * Runs a Rong IM private chat screen that gates the user's outgoing messages on a server-side flag
 * and handles system pushes. When the view is created it sets the title, asks for media
 * permissions at most once a day and, except in the customer-service conversation, installs a
 * global message interceptor. onResume loads the chat state from the server into mChatInitBean.
 * Incoming peer messages, notification messages and later server replies change that bean's isgag
 * value, which decides whether the next send goes through and whether the blocking board slides
 * in. Messages from "admin" are parsed as pushes, saved to GreenDAO tables, counted and sent on as
 * EventBus events or notifications.
 */
package com.talveno.haoshuimian.chatnew.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.broadcastreceiver.AlarmNotificationReceiver;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.NotificationModel;
import com.talveno.haoshuimian.model.PayTWAskModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.chat.TrainHtmlActivity;
import com.talveno.haoshuimian.packagelv.entity.ChatinitBean;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.PermissionUtil;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;

/**
 * Subclass of the Rong IM kit ConversationFragment; the kit's layout must contain the ids bound
 * below, because ButterKnife binds against the view that super.onCreateView returns.
 */
public class RongConversationFragment extends ConversationFragment {
    /**
     * Peer id of this conversation, taken from the arguments or else from the input extension; the
     * interceptor, sendMessageLimit and requestData all use it.
     */
    private String targetId;
    private String title;
    private boolean isKfRongKey = false;//是不是客服的融云key
    /**
     * Kept so that onDestroyView can tell whether IMCenter still holds this fragment's interceptor
     * before clearing it.
     */
    private MessageInterceptor messageInterceptor;

    /**
     * Latest chat state from intoChatroom. It stays null until the first response arrives, is
     * replaced on every onResume, and its isgag field is also rewritten by the interceptor and by
     * sendMessageLimit.
     */
    ChatinitBean mChatInitBean;

    @BindView(R.id.ll_stop_board)
    LinearLayout llStopBoard;
    @BindView(R.id.tv_buy_tips)
    TextView tvBuyTips;
    @BindView(R.id.tv_tw_price)
    TextView tvTwPrice;
    @BindView(R.id.chat_tips)
    TextView chatTips;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * Filled from the tagtips JSON in requestData.
     */
    private String tagtips_content;
    private String tagtips_maindoctor;

    Unbinder unbinder;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Last parsed comment push, serialized as the notification payload for push200 to push202.
     */
    private CommentMessage commentMessage;
    /**
     * Last parsed activity push, serialized as the notification payload for most other push types.
     */
    private ActiveMessage activeMessage;

    @Override
    @OnClick({R.id.tv_connect_custom, R.id.tv_more, R.id.ll_buy, R.id.img_right, R.id.imgback})
    public void onClick(View v) {
        // Handles the view ids bound by the OnClick annotation above; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_connect_custom:
                // Dials the number stored under "Tel" in SPUtils.
                CommentUtil.callCustomTel(getActivity(), SPUtils.getInstance().getString("Tel"));
                break;
            case R.id.tv_more:
                ReportActivity.startActivity(getActivity());
                break;
            case R.id.imgback:
                getActivity().finish();
                break;
            case R.id.img_right:
                TrainHtmlActivity.startFromWhere(getActivity(), "ConversationActivity");
                break;
            case R.id.ll_buy:
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                // Builds the payment request from the server bean's pocket and favour values, plus
                // a JSON PayTWAskModel that carries the displayed title and the doctor id.
                // mChatInitBean must already be loaded when this button is pressed.
                intent.putExtra("paymentData", new PaymentData("tw_ask",
                        mChatInitBean.getPocket(), mChatInitBean.getFavour(), "ZX",
                        "ZX_4", "0", JSONObject.toJSONString(new PayTWAskModel(title, String.valueOf(mChatInitBean.getDoctorid())))));
                startActivity(intent);
                break;
        }
    }

    /**
     * The target id and title go into the arguments Bundle, so onViewCreated can read them back
     * after the fragment is recreated.
     */
    public static RongConversationFragment newInstance(String targetId, String title) {
        Bundle args = new Bundle();
        RongConversationFragment fragment = new RongConversationFragment();
        args.putString(RongCloudUtil.TARGET_ID_TYPE, targetId);
        args.putString(RongCloudUtil.TITLE_TYPE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key is today's date in yyyy-MM-dd form, so the permission prompt below shows at most
        // once per calendar day.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        if (TextUtils.isEmpty(UserSPUtil.getSharedPreference().getString(day, ""))) {
            // Both callbacks store the day key, so the prompt is not repeated that day whether the
            // user grants or declines.
            PermissionUtil.getInstance().permission(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    "录音、相机、存储权限", "与医生语音、发送图片沟通", new PermissionUtil.Callback() {
                        @Override
                        public void onSucceed() {
                            // 记录今天已请求过权限
                            UserSPUtil.getSharedPreference().edit().putString(day, day).apply();
                        }

                        @Override
                        public void onCancelPermissions() {
                            // 记录今天已请求过权限
                            UserSPUtil.getSharedPreference().edit().putString(day, day).apply();
                        }
                    });
        }

        // The assignment inside the condition reads the argument id; only when it is null or empty
        // does the id come from the kit's extension.
        if (TextUtils.isEmpty(targetId = getArguments().getString(RongCloudUtil.TARGET_ID_TYPE))) {
            targetId = mRongExtension.getTargetId();
        }
        // A non-empty title argument wins; otherwise the cached Rong user name is used, and if no
        // user info is cached the title view keeps its layout text.
        if (getArguments().containsKey(RongCloudUtil.TITLE_TYPE) && !TextUtils.isEmpty(getArguments().getString(RongCloudUtil.TITLE_TYPE))) {
            titleName.setText(getArguments().getString(RongCloudUtil.TITLE_TYPE));
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) {
                titleName.setText(userInfo.getName());
            }
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        // Read after the title view is set, so title holds whatever is shown; it is later sent as
        // the title in the payment data.
        title = titleName.getText().toString();
        // Posts "main_read" with the peer id so other screens can react to this conversation being
        // opened.
        EventBus.getDefault().post(new EventBusModel("main_read", targetId));
        // The customer-service conversation (peer id equals the stored kf_rongkey) skips the
        // history fetch, the interceptor and, in onResume, requestData. Its sends are therefore
        // never gated.
        isKfRongKey = UserSPUtil.getString("kf_rongkey").equals(targetId);
        if (!isKfRongKey) {
            /**
             * 获取本地历史消息
             */
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    LoggerUtil.v("TAG", messages.toString());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });


            // The interceptor is set on the IMCenter singleton, so while it is installed it sees
            // messages from every conversation, not just this one.
            IMCenter.getInstance().setMessageInterceptor(messageInterceptor = new MessageInterceptor() {
                @Override
                public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
                    String sendId = message.getSenderUserId();
                    String objectName = message.getObjectName();
                    // targetId stays the conversation's id; sendMessageLimit and requestData use it.
                    // Messages whose sender is the current user's own rongkey are passed through
                    // unchanged.
                    if (UserSPUtil.getString("rongkey").equals(sendId)) {
                        return false;
                    }
                    // Chatroom messages skip all handling below and are never intercepted.
                    if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                        if (!TextUtils.isEmpty(sendId)) {
                            if (sendId.equals("admin")) {
                                // Only "admin" messages can be intercepted; handleAdminMessage
                                // returns true for known push types.
                                return handleAdminMessage(message);
                            } else {
                                // Any other non-self sender triggers "Chat_received" with the
                                // sender id, even when the message belongs to a different
                                // conversation.
                                eventBus.post(new EventBusModel("Chat_received", message.getSenderUserId()));
                                // A message from this conversation's peer sets isgag to "Y", which
                                // lets interceptOnSendMessage pass the user's next send.
                                if (mChatInitBean != null && message.getSenderUserId().equals(targetId)) {
                                    mChatInitBean.setIsgag("Y");
                                }
                                // For notification messages, the extra JSON's "issend" becomes the
                                // new isgag. "Y" hides the board and "N" shows it; any other value
                                // changes the flag but leaves the board as it is.
                                if (objectName.equals("RC:InfoNtf")) {
                                    InformationNotificationMessage messageContent = (InformationNotificationMessage) message.getContent();
                                    String content = messageContent.getExtra();
                                    if (!TextUtils.isEmpty(content)) {
                                        if (content.contains("issend") && mChatInitBean != null) {
                                            mChatInitBean.setIsgag(JsonUtils.getSinglePara(content, "issend"));
                                            if ("Y".equals(mChatInitBean.getIsgag())) {
                                                hideStopChat();
                                            }
                                            if ("N".equals(mChatInitBean.getIsgag())) {
                                                showStopChat();
                                            }
                                        }
                                    }
                                } else if ("imgtext:close".equals(objectName)) { //禁言
                                    showStopChat();
                                } else if ("imgtext:open".equals(objectName)) { //取消禁言
                                    hideStopChat();
                                }
                            }
                        }
                    }
                    // Non-admin messages are always passed on to the kit for display, whatever was
                    // handled above.
                    return false;
                }

                @Override
                public boolean interceptOnSendMessage(Message message) {
                    // A send goes through only when isgag is exactly "Y". A null bean or any other
                    // value shows the toast and returns true to intercept the send. For example,
                    // after a send the server may return "N" through sendMessageLimit; the next
                    // send is then blocked until the peer replies and sets "Y" again.
                    if (mChatInitBean == null || !"Y".equals(mChatInitBean.getIsgag())) {
                        CommentUtil.showSingleToast(App.getInstance(), "您的问题已经提交给医生,请耐心等待");
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String s, String s1, Message.ReceivedStatus receivedStatus, MessageContent messageContent, long l) {
                    return false;
                }

                @Override
                public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, Message.SentStatus sentStatus, MessageContent messageContent, long l) {
                    return false;
                }

                @Override
                public boolean interceptOnSentMessage(Message message) {
                    // Runs after each successful send to report it and pick up the new isgag from
                    // the server.
                    sendMessageLimit();
                    return false;
                }
            });
        }
        // Set on IMCenter statically, so it applies to every conversation screen. Returning true
        // consumes the event, which disables portrait clicks, long presses, link clicks and
        // read-receipt clicks. A message click is consumed only for "RC:VSTMsg"; other messages
        // keep the kit's default click handling.
        IMCenter.setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return true;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                if ("RC:VSTMsg".equals(message.getObjectName())) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return true;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return true;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return true;
            }
        });

    }

    /**
     * 发送后上报并更新禁言状态
     */
    private void sendMessageLimit() {
        RetrofitSingleton.get().saveText(targetId, mChatInitBean.getIsgag(), "")
                .compose(RxSchedulersHelper.io_main()).subscribe(new RequestCallBack<ChatinitBean>() {
            @Override
            public void onNext(ChatinitBean chatinitBean) {
                mChatInitBean.setIsgag(chatinitBean.getIsgag());
            }
        });
    }

    @Override
    public void onResume() {
        // Refreshes the server state on every resume, for example when returning from the payment
        // screen, so a purchase can reopen the chat.
        super.onResume();
        if (!isKfRongKey) {
            requestData();
        }
    }

    private void requestData() {
        // Loads the chat state for the peer. The response replaces mChatInitBean and redraws the
        // price, the tips and the board.
        RetrofitSingleton.get().intoChatroom(targetId)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RequestCallBack<ChatinitBean>() {
                    @Override
                    public void onNext(ChatinitBean chatInitBean) {
                        super.onNext(chatInitBean);
                        mChatInitBean = chatInitBean;
                        tvBuyTips.setText(chatInitBean.getBuytips());
                        // The price text joins a fixed prefix with pocket and a unit suffix; for
                        // example, a pocket value of 9 shows the fixed prefix, then 9, then the
                        // unit.
                        tvTwPrice.setText("3个来回/" + chatInitBean.getPocket() + "元");

                        // The board shows only for a non-empty issend other than "Y"; an empty or
                        // missing issend is treated like "Y" and hides it.
                        if (!TextUtils.isEmpty(chatInitBean.getIssend()) && !"Y".equals(chatInitBean.getIssend())) {
                            showStopChat();
                        } else {
                            hideStopChat();
                        }
                        if (!TextUtils.isEmpty(chatInitBean.getTagtips())) {
                            try {
                                // tagtips is a JSON string. getString throws JSONException when
                                // "content" is missing, and then chatTips keeps its previous
                                // visibility and text.
                                org.json.JSONObject obj = new org.json.JSONObject(chatInitBean.getTagtips());
                                tagtips_content = obj.getString("content");
                                tagtips_maindoctor = obj.optString("maindoctor");
                                // This check always passes here, because getString above has
                                // already thrown when "content" is absent.
                                if (obj.has("content")) {
                                    chatTips.setVisibility(View.VISIBLE);
                                    chatTips.setText(tagtips_content);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An empty tagtips hides the tips line; a malformed one leaves it as
                            // it was.
                            chatTips.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 显示禁言面板
     */
    public void showStopChat() {
        // Waits 100 ms before sliding the board in. The new Handler uses the looper of the calling
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showStopBoard(llStopBoard);
                // Consuming every touch makes the board block the chat controls beneath it.
                llStopBoard.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }

        }, 100);

    }

    /**
     * 隐藏禁言面板
     */
    private void hideStopChat() {
        hideStopBoard(llStopBoard);
        // Returning false lets touches pass through again once the board is hidden.
        llStopBoard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    /**
     * 添加禁言面板
     */
    private void showStopBoard(final View view) {
        // Hides the soft keyboard first, so the board is not left covered or squeezed by the input
        // method.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Slides from 125 dp below its layout position up to that position over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, CommentUtil.dpToPx(App.getInstance(), 125), 0);
        animation.setDuration(300);
        animation.setFillAfter(true);
        // The board is made visible before the animation starts, so it is drawn on the first
        // frame.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing at the end drops the retained transform; the end offset is 0, so the
                // board stays where it is.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 移除禁言面板
     */
    public void hideStopBoard(final View view) {
        // Unlike showStopBoard, this never makes the view visible first, so calling it on a board
        // that is already GONE plays no visible animation.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Slides from its layout position down by 125 dp over 300 ms; fillAfter keeps it there
        // until the end callback hides it.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, CommentUtil.dpToPx(App.getInstance(), 125));
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // GONE is set only after the slide ends, so the board stays visible while moving
                // out.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 处理admin发来的消息
     *
     * @param message
     * @return 是否拦截该消息
     */
    private boolean handleAdminMessage(Message message) {
        // Admin messages are cast to TextMessage; the push payload is the JSON string in its extra
        // field.
        TextMessage messageContent = (TextMessage) message.getContent();
        String pushColumn = messageContent.getExtra();
        Log.i("test123", String.valueOf(messageContent.getExtra()));
        if (!TextUtils.isEmpty(pushColumn)) {
            // "customData" is a nested JSON string inside the extra, and the push type is read
            // from it.
            String customData = JsonUtils.getSinglePara(pushColumn, "customData");
            String pushType = JsonUtils.getSinglePara(customData, "pushtype");
            if (!TextUtils.isEmpty(pushType)) {
                // Each known push type returns true, so the admin message is consumed and not
                // shown in the chat. An unknown or empty type falls through to return false.
                switch (pushType) {
                    case "push000":
                        LoggerUtil.v(JsonUtils.getSinglePara(customData, "pushcontent"));
                        return true;
                    case "push003":
                        eventBus.post(new EventBusModel("doctor_received", pushColumn));
                        return true;
                    case "push005":
                        eventBus.post(new EventBusModel("now_call_finish", pushColumn));
                        return true;
                    case "push006":
                        eventBus.post(new EventBusModel("doctor_video_received", pushColumn));
                        return true;
                    case "push008":
                        eventBus.post(new EventBusModel("video_call_finish", pushColumn));
                        return true;
                    case "push118":
                        // isBehind gates every notification below, so pushes that arrive while
                        // that flag is false only update data and post events.
                        if (App.getInstance().isBehind)
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, customData, 997);
                        return true;
                    case "push201":
                    case "push202":
                    case "push200":
                        // Both overloads run. The first adds a row to the comment table, and the
                        // second keeps one combined comment entry in the activity table and posts
                        // fresh counts.
                        savePushCommentMessage(pushColumn);
                        savePushCommentMessage(pushColumn, message.getSentTime());
                        if (App.getInstance().isBehind)
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, JSONObject.toJSONString(commentMessage), 0);
                        return true;
                    case "push204":
                        if (App.getInstance().isBehind) {
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, customData, 998);
                        }
                        return true;
                    case "push205":
                        savePushMessage(pushColumn, message.getSentTime());
                        eventBus.post(new EventBusModel("patient_prescribe_call_finish", pushColumn));
                        if (App.getInstance().isBehind) {
                            // A random id from 0 to 9999 means these notifications are posted
                            // under varying ids instead of sharing one fixed id.
                            Random random = new Random();
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                        }
                        return true;
                    case "push206":
                        eventBus.post(new EventBusModel("patient_prescribe_doctor_refused", pushColumn));
                        savePushMessage(pushColumn, message.getSentTime());
                        if (App.getInstance().isBehind) {
                            Random random = new Random();
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                        }
                        return true;
                    case "push207":
                        eventBus.post(new EventBusModel("live_room_speak_status", pushColumn));
                        return true;
                    case "push210":
                        String value = JsonUtils.getSinglePara(customData, "content");
                        eventBus.post(new EventBusModel("live_room_notification", value));
                        return true;
                    case "push101":
                    case "push102":
                    case "push103":
                    case "push104":
                    case "push105":
                    case "push106":
                    case "push107":
                    case "push108":
                    case "push109":
                    case "push110":
                    case "push111":
                    case "push112":
                    case "push113":
                    case "push114":
                    case "push115":
                    case "push116":
                    case "push100":
                    case "push203":
                    case "push119":
                    case "push120":
                    case "push121":
                    case "push122":
                    case "push123":
                    case "push209":
                        savePushMessage(pushColumn, message.getSentTime());
                        if (App.getInstance().isBehind) {
                            Random random = new Random();
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                        }
                        return true;

                    case "sMsg000":
                    case "sMsg001":
                    case "sMsg002":
                    case "sMsg003":
                    case "sMsg004":
                    case "sMsg005":
                    case "sMsg006":
                    case "sMsg007":
                        // These types store nothing; activeMessage is parsed and dated only when a
                        // notification is shown, and that notification uses the fixed id 1.
                        if (App.getInstance().isBehind) {
                            String acitvity = JsonUtils.getSinglePara(pushColumn, "customData");
                            String time = JsonUtils.getSinglePara(pushColumn, "sendTime");
                            // Keeps the part of sendTime before the first space; a value with no
                            // space is kept whole.
                            time = time.split(" ")[0];
                            activeMessage = JSONObject.parseObject(acitvity, ActiveMessage.class);
                            activeMessage.setSendTime(time);
                            showNotification("好睡眠365", JsonUtils.getSinglePara(pushColumn, "messageText"), pushType, JSONObject.toJSONString(activeMessage), 1);
                        }
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends an explicit broadcast to AlarmNotificationReceiver that carries these values in a
     * NotificationModel; nothing is posted directly here.
     */
    private void showNotification(String from, String to, String type, String customData, int id) {
        Intent intent = new Intent(App.getInstance(), AlarmNotificationReceiver.class);
        NotificationModel model = new NotificationModel(from, to, type, customData, id);
        intent.putExtra("notificationModel", model);
        App.getInstance().sendBroadcast(intent);
    }

    /**
     * Each call inserts a new row marked unread ("0") and owned by the stored user_id, so repeated
     * pushes add separate comment rows.
     */
    private void savePushCommentMessage(String pushColumn) {
        String customData = JsonUtils.getSinglePara(pushColumn, "customData");
        String time = JsonUtils.getSinglePara(pushColumn, "sendTime");
        time = time.split(" ")[0];
        commentMessage = JSONObject.parseObject(customData, CommentMessage.class);
        commentMessage.setSendtime(time);
        commentMessage.setReaded("0");
        commentMessage.setUserId(UserSPUtil.getString("user_id"));
        GreenDaoDBUtil.getDaoSession().getCommentMessageDao().insert(commentMessage);
    }

    /**
     * Keeps a single activity row for comment pushes. It finds the current user's rows whose
     * pushtype is push200, push201 or push202 (the user condition and the OR group are combined
     * with AND). If none exist it inserts one; otherwise it takes the first row's id and
     * overwrites that row. The local variable hides the activeMessage field, so the field keeps
     * its previous value.
     */
    private void savePushCommentMessage(String pushColumn, long sendTime) {
        String customData = JsonUtils.getSinglePara(pushColumn, "customData");
        String time = JsonUtils.getSinglePara(pushColumn, "sendTime");
        time = time.split(" ")[0];
        ActiveMessage activeMessage = JSONObject.parseObject(customData, ActiveMessage.class);
        activeMessage.setSendTime(time);
        activeMessage.setUpdateTime(sendTime);
        // The fixed title marks this combined comment row in the activity list.
        activeMessage.setTitle("我的评论");
        activeMessage.setUserId(UserSPUtil.getString("user_id"));
        ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        List<ActiveMessage> activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")))
                .whereOr(ActiveMessageDao.Properties.Pushtype.eq("push200"),
                        ActiveMessageDao.Properties.Pushtype.eq("push201"),
                        ActiveMessageDao.Properties.Pushtype.eq("push202"))
                .list();
        if (activeMessages == null || activeMessages.size() == 0) {
            activeMessageDao.insert(activeMessage);
        } else {
            activeMessage.setId(activeMessages.get(0).getId());
            activeMessageDao.update(activeMessage);
        }
        getMessageNumber();
    }

    private void getMessageNumber() {
        // Unread activity rows are summed by badge. Comment-type rows are left out, because their
        // comments are counted from the comment table instead.
        List<ActiveMessage> activeMessages = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder()
                .where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Readed.eq("0"),
                        ActiveMessageDao.Properties.Pushtype.notEq("push200"),
                        ActiveMessageDao.Properties.Pushtype.notEq("push201"),
                        ActiveMessageDao.Properties.Pushtype.notEq("push202"))
                .list();

        int assciteMessage = 0;
        for (int i = 0; i < activeMessages.size(); i++) {
            assciteMessage = assciteMessage + activeMessages.get(i).getBadge();
        }
        List<CommentMessage> commentMessages = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), CommentMessageDao.Properties.Readed.eq("0")).list();
        // Posts the same total twice under different event names. For example, unread activity
        // badges of 1 and 3 plus 2 unread comment rows give 4 + 2 = 6 for both events.
        eventBus.post(new EventBusModel("main_message_num", assciteMessage + commentMessages.size()));
        eventBus.post(new EventBusModel("refresh_message_list", assciteMessage + commentMessages.size()));
    }

    /**
     * Always inserts a new row with badge 1 and stores it in the activeMessage field, which the
     * caller then serializes for the notification. Each such push therefore raises the unread
     * total by one.
     */
    private void savePushMessage(String pushColumn, long sendTime) {
        String customData = JsonUtils.getSinglePara(pushColumn, "customData");
        String time = JsonUtils.getSinglePara(pushColumn, "sendTime");
        time = time.split(" ")[0];
        activeMessage = JSONObject.parseObject(customData, ActiveMessage.class);
        activeMessage.setSendTime(time);
        activeMessage.setUpdateTime(sendTime);
        activeMessage.setBadge(1);
        activeMessage.setUserId(UserSPUtil.getString("user_id"));
        GreenDaoDBUtil.getDaoSession().getActiveMessageDao().insert(activeMessage);
        getMessageNumber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check guards against unbind without a prior bind.
        if (unbinder != null)
            unbinder.unbind();
        // Clears the interceptor only if IMCenter still holds this fragment's instance, so an
        // interceptor installed later by another screen is left in place.
        if (IMCenter.getInstance().getMessageInterceptor() == messageInterceptor)
            IMCenter.getInstance().setMessageInterceptor(null);
    }
}

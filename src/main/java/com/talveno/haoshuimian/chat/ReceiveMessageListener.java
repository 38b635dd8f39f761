package com.talveno.haoshuimian.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.broadcastreceiver.AlarmNotificationReceiver;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.NotificationModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.TimeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ReceiveMessageListener extends RongIMClient.OnReceiveMessageWrapperListener {
    private EventBus eventBus;

    public ReceiveMessageListener() {
        eventBus = EventBus.getDefault();
    }

    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {
        String senderUserId = message.getSenderUserId();
        String objectName = message.getObjectName();
        if (UserSPUtil.getString("rongkey").equals(senderUserId)) { //过滤掉自己的消息
            return false;
        }
        //聊天室消息
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            message.getContent().getUserInfo();
        } else {
            //处理私聊消息
            if (!TextUtils.isEmpty(senderUserId)) {
                //处理系统消息
                if (senderUserId.equals("admin")) {

                    return handleAdminMessage(message);
                } else {

                    //刷新聊天详情页面
                    eventBus.post(new EventBusModel("Chat_received", message.getSenderUserId()));

                    if (objectName.equals("RC:InfoNtf")) {
                        InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) message.getContent();
                        String content = informationNotificationMessage.getExtra();
                        if (!TextUtils.isEmpty(content)) {
                            eventBus.post(new EventBusModel("System_tip_msg", content, message.getSenderUserId()));
                        }
                    } else if ("imgtext:close".equals(objectName)) {
                        //图文咨询已结束
                        eventBus.post(new EventBusModel("imgtext_close", null));
                    } else if ("imgtext:open".equals(objectName)) {
                        //图文咨询已打开
                        eventBus.post(new EventBusModel("imgtext_open", null));
                    }


                    //处理单聊消息
                    handlePrivateChatMessage(message);
                }

            }

        }
        return false;
    }

    /**
     * 处理私聊消息
     *
     * @param message
     */
    private void handlePrivateChatMessage(Message message) {
        if ("imgtext:space".equals(message.getObjectName())) {
            return;
        }
        String extra = null;

        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) content;
            extra = textMessage.getExtra();
        } else if (content instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) content;
            extra = voiceMessage.getExtra();
        } else if (content instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) content;
            extra = imageMessage.getExtra();
        } else if (content instanceof RichContentMessage) {//多图文消息
            RichContentMessage typefaceMessage = (RichContentMessage) content;
            extra = typefaceMessage.getExtra();
        }
        if (!TextUtils.isEmpty(extra) && !"111".equals(extra)) {
            String customData = JsonUtils.getSinglePara(extra, "customData");
            String pushType = JsonUtils.getSinglePara(customData, "pushtype");
            ActiveMessage mActiveMessage = new ActiveMessage();
            String title = JsonUtils.getSinglePara(customData, "title");
            mActiveMessage.setTitle(title);
            mActiveMessage.setSendTime(TimeUtils.millis2String(message.getSentTime(), new SimpleDateFormat("yyyy-MM-dd")));
            mActiveMessage.setContent(JsonUtils.getSinglePara(customData, "content"));
            String messagekey = JsonUtils.getSinglePara(customData, "messagekey");
            if (TextUtils.isEmpty(messagekey)) {
                messagekey = message.getTargetId();
            }
            mActiveMessage.setMessagekey(messagekey);
            mActiveMessage.setPushtype(pushType);

            mActiveMessage.setOpenurl(JsonUtils.getSinglePara(customData, "picurl"));

            //处理单聊
            mActiveMessage.setMessageid(message.getSenderUserId());
            mActiveMessage.setUpdateTime(message.getSentTime());
            if ("imgtext:close".equals(message.getObjectName())) {
                mActiveMessage.setContent("咨询已关闭");
            } else if ("imgtext:open".equals(message.getObjectName())) {
                mActiveMessage.setContent("咨询已打开");
            }
            mActiveMessage.setUserId(UserSPUtil.getString("user_id"));


            //非当天的消息不提示未读
            if (!DateUtils.isToday(message.getSentTime())) {
                //标记为已读
                mActiveMessage.setReaded("1");
            }
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            List<ActiveMessage> activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))
                    , ActiveMessageDao.Properties.Messageid.eq(message.getSenderUserId())).list();
            if (activeMessages == null || activeMessages.size() == 0) {
                mActiveMessage.setBadge(1);
                activeMessageDao.insert(mActiveMessage);
            } else {
                mActiveMessage.setId(activeMessages.get(0).getId());

                if (App.isChatUi) {
                    mActiveMessage.setBadge(0);
                } else {
                    mActiveMessage.setBadge(activeMessages.get(0).getBadge() + 1);
                }
                activeMessageDao.update(mActiveMessage);
            }
            getMessageNumber();
        } else {
            handleOldMessage(message); //处理老版本的消息
        }
    }

    /**
     * 处理老版本兼容性问题
     *
     * @param message
     */
    private void handleOldMessage(Message message) {
        //通过接口获取发送者信息
        Request<String> request = NoHttp.createStringRequest("https://service.sample-host.example/v3/patient/Index/getInfoByRongToken", RequestMethod.POST);
        Map<String, String> param = new HashMap<>();
        UserData userData = App.getUserData();
        if (userData != null) {
            param.put("userid", userData.getUserid());
            param.put("utoken", userData.getUtoken());
            param.put("islogin", userData.getIslogin());
            param.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        param.put("rkey", message.getSenderUserId());
        request.add("params", SafeUtils.rerankMap(param, true));
        Response<String> response = NoHttp.startRequestSync(request);
        if (response.isSucceed()) {
            String result = response.get();

            LoggerUtil.v(result);
            String data = JsonUtils.getSinglePara(result, "data");
            String headPic = JsonUtils.getSinglePara(data, "headpic");
            String name = JsonUtils.getSinglePara(data, "name");
            ActiveMessage mActiveMessage = new ActiveMessage();
            mActiveMessage.setTitle(name);
            mActiveMessage.setSendTime(TimeUtils.millis2String(message.getSentTime(), new SimpleDateFormat("yyyy-MM-dd")));
            String text = "";
            MessageContent content = message.getContent();
            if (content instanceof TextMessage) {//文本消息
                TextMessage textMessage = (TextMessage) content;
                text = textMessage.getContent();
            } else if (content instanceof VoiceMessage) {//语音消息
                text = "[语音]";
            } else if (content instanceof ImageMessage) {//图片消息
                text = "[图片]";
            } else if (content instanceof RichContentMessage) {//多图文消息
                text = "[富文本内容]";
            } else if ("imgtext:close".equals(message.getObjectName())) {
                text = "咨询已关闭";
            } else if ("imgtext:open".equals(message.getObjectName())) {
                text = "咨询已打开";
            }
            mActiveMessage.setContent(text);
            mActiveMessage.setMessagekey(message.getSenderUserId());
            mActiveMessage.setPushtype("push300");
            mActiveMessage.setOpenurl(headPic);

            //处理单聊
            mActiveMessage.setMessageid(message.getSenderUserId());
            mActiveMessage.setUpdateTime(message.getSentTime());
            mActiveMessage.setUserId(UserSPUtil.getString("user_id"));

            //非当天的消息不提示未读
            if (!DateUtils.isToday(message.getSentTime())) {
                //标记为已读
                mActiveMessage.setReaded("1");
            }
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            List<ActiveMessage> activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id"))
                    , ActiveMessageDao.Properties.Messageid.eq(message.getSenderUserId())).list();
            if (activeMessages == null || activeMessages.size() == 0) {
                mActiveMessage.setBadge(1);
                activeMessageDao.insert(mActiveMessage);
            } else {
                mActiveMessage.setId(activeMessages.get(0).getId());

                if (App.isChatUi) {
                    mActiveMessage.setBadge(0);
                } else {
                    mActiveMessage.setBadge(activeMessages.get(0).getBadge() + 1);
                }
                activeMessageDao.update(mActiveMessage);
            }
            getMessageNumber();
        }
    }

    private CommentMessage commentMessage;
    private ActiveMessage activeMessage;

    /**
     * 处理接收到的系统消息
     *
     * @param message
     */
    private boolean handleAdminMessage(Message message) {
        TextMessage messageContent = (TextMessage) message.getContent();
        String extra = messageContent.getExtra();
        Log.i("test123", String.valueOf(messageContent.getExtra()));
        if (!TextUtils.isEmpty(extra)) {
            String customData = JsonUtils.getSinglePara(extra, "customData");
            String pushtype = JsonUtils.getSinglePara(customData, "pushtype");
            Log.i("ReceiveMessageListener", "pushtype===" + pushtype);
            if (!TextUtils.isEmpty(pushtype)) {
                switch (pushtype) {
                    case "push000": //系统消息推送
                        String pushcontent = JsonUtils.getSinglePara(customData, "pushcontent");
                        LoggerUtil.v(pushcontent);
                        return true;
                    case "push003":  //查看消息中心 刷新首页和详情页
                        eventBus.post(new EventBusModel("doctor_received", extra));
                        return true;
                    case "push005":   //语音通话结束  刷新详情页
                        eventBus.post(new EventBusModel("now_call_finish", extra));
                        return true;
                    case "push006":   //查看消息中心 刷新首页和详情页
                        eventBus.post(new EventBusModel("doctor_video_received", extra));
                        return true;
                    case "push008":   //视频通话结束  刷新详情页
                        eventBus.post(new EventBusModel("video_call_finish", extra));
                        return true;

                    //以下类型保存到消息中心
                    case "push100":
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
                    case "push119":
                    case "push120":
                    case "push121":
                    case "push122":
                    case "push123":
                    case "push203":
                    case "push209":
                        break;

                    case "push118": { // 标签提醒

                        if (App.getInstance().isBehind) {
                            showNotification("好睡眠365", JsonUtils.getSinglePara(extra, "messageText"),
                                    pushtype, customData, 997);
                        }
                        return true;
                    }

                    case "push200"://点赞
                    case "push201"://被关注
                    case "push202"://回复
                        savePushCommentMessage(extra);
                        savePushCommentMessage(extra, message.getSentTime());
                        if (App.getInstance().isBehind) {
                            showNotification("好睡眠365", JsonUtils.getSinglePara(extra, "messageText"),
                                    pushtype, JSONObject.toJSONString(commentMessage), 0);
                        }
                        return true;

                    case "push204": { // 关注用户发帖
                        if (App.getInstance().isBehind) {
                            showNotification("好睡眠365", JsonUtils.getSinglePara(extra, "messageText"),
                                    pushtype, customData, 998);
                        }
                        return true;
                    }
                    case "push205": {
                        savePushMessage(extra, message.getSentTime());
                        eventBus.post(new EventBusModel("patient_prescribe_call_finish", extra));
                        if (App.getInstance().isBehind) {
                            Random random = new Random();
                            showNotification("好睡眠365", JsonUtils.getSinglePara(extra, "messageText"),
                                    pushtype, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                        }
                        return true;
                    }
                    case "push206":
                        eventBus.post(new EventBusModel("patient_prescribe_doctor_refused", extra));
                        break;
                    case "push207": {
                        eventBus.post(new EventBusModel("live_room_speak_status", extra));
                        return true;
                    }
                    case "push210":  //直播间通知
                        String liveContent = JsonUtils.getSinglePara(customData, "content");
                        EventBus.getDefault().post(new EventBusModel("live_room_notification", liveContent));
                        return true;
                    case "sMsg000": //咨询开启
                    case "sMsg001"://续单成功
                    case "sMsg002"://医生变更
                    case "sMsg003"://订单变更
                    case "sMsg004"://开单
                    case "sMsg005"://开药
                    case "sMsg006"://订单退款
                    case "sMsg007":
                        if (App.getInstance().isBehind) {
                            String customDataJson = JsonUtils.getSinglePara(extra, "customData");
                            String sendTime = JsonUtils.getSinglePara(extra, "sendTime").split(" ")[0];
                            activeMessage = JSONObject.parseObject(customDataJson,ActiveMessage.class);
                            activeMessage.setSendTime(sendTime);
                            showNotification("好睡眠365", JsonUtils.getSinglePara(extra, "messageText"),
                                    pushtype, JSONObject.toJSONString(activeMessage), 1);
                        }
                        return true;
                    default:
                        return false;
                }
                //发消息到消息中心
                savePushMessage(extra, message.getSentTime());
                if (App.getInstance().isBehind) {
                    Random random = new Random();
                    showNotification("好睡眠365", JsonUtils.getSinglePara(extra, "messageText"),
                            pushtype, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                }
                return true;
            }
        }
        return false;

    }

    private void showNotification(String title, String text, String type, String customData, int id) {
        Intent intent = new Intent(App.getInstance(), AlarmNotificationReceiver.class);
        NotificationModel notificationModel = new NotificationModel(title, text, type, customData, id);
        intent.putExtra("notificationModel", notificationModel);
        App.getInstance().sendBroadcast(intent);
    }

    /**
     * 获取评论消息实体数据
     */
    private void savePushCommentMessage(String extra) {
        String customData = JsonUtils.getSinglePara(extra, "customData");
        String sendTime = JsonUtils.getSinglePara(extra, "sendTime").split(" ")[0];
        commentMessage = JSONObject.parseObject(customData, CommentMessage.class);
        commentMessage.setSendtime(sendTime);
        commentMessage.setReaded("0");
        commentMessage.setUserId(UserSPUtil.getString("user_id"));
        CommentMessageDao commentMessageDao = GreenDaoDBUtil.getDaoSession().getCommentMessageDao();
        commentMessageDao.insert(commentMessage);
    }

    /**
     * 获取评论消息实体数据
     */
    private void savePushCommentMessage(String extra, long sentTime) {
        String customData = JsonUtils.getSinglePara(extra, "customData");
        String sendTime = JsonUtils.getSinglePara(extra, "sendTime").split(" ")[0];
        ActiveMessage mActiveMessage = JSONObject.parseObject(customData, ActiveMessage.class);
        mActiveMessage.setSendTime(sendTime);
        mActiveMessage.setUpdateTime(sentTime);
        mActiveMessage.setTitle("我的评论");
        mActiveMessage.setUserId(UserSPUtil.getString("user_id"));
        ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        List<ActiveMessage> activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")))
                .whereOr(ActiveMessageDao.Properties.Pushtype.eq("push200"), ActiveMessageDao.Properties.Pushtype.eq("push201"), ActiveMessageDao.Properties.Pushtype.eq("push202")).list();
        if (activeMessages == null || activeMessages.size() == 0) {
            activeMessageDao.insert(mActiveMessage);
        } else {
            mActiveMessage.setId(activeMessages.get(0).getId());

            activeMessageDao.update(mActiveMessage);
        }
        getMessageNumber();
    }

    private void getMessageNumber() {
        ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        List<ActiveMessage> activeMessages = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),
                ActiveMessageDao.Properties.Readed.eq("0"),
                ActiveMessageDao.Properties.Pushtype.notEq("push200"),
                ActiveMessageDao.Properties.Pushtype.notEq("push201"),
                ActiveMessageDao.Properties.Pushtype.notEq("push202")).list();
        int messageNumber = 0;
        for (int k = 0; k < activeMessages.size(); k++) {
            messageNumber = messageNumber + activeMessages.get(k).getBadge();
        }

        CommentMessageDao commentMessageDao = GreenDaoDBUtil.getDaoSession().getCommentMessageDao();
        List<CommentMessage> commentMessages = commentMessageDao.queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),
                CommentMessageDao.Properties.Readed.eq("0")).list();
        if (commentMessages != null) {
            messageNumber = messageNumber + commentMessages.size();
        }

        EventBus.getDefault().post(new EventBusModel("main_message_num", messageNumber));
        EventBus.getDefault().post(new EventBusModel("refresh_message_list", messageNumber));

    }


    /**
     * 保存接受到的消息实体
     *
     * @param extra
     */
    private void savePushMessage(String extra, long messageSentTime) {
        String customData = JsonUtils.getSinglePara(extra, "customData");
        String sendTime = JsonUtils.getSinglePara(extra, "sendTime").split(" ")[0];
        activeMessage = JSONObject.parseObject(customData, ActiveMessage.class);
        activeMessage.setSendTime(sendTime);
        activeMessage.setUpdateTime(messageSentTime);
        activeMessage.setBadge(1);
        activeMessage.setUserId(UserSPUtil.getString("user_id"));
        ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        activeMessageDao.insert(activeMessage);
        getMessageNumber();
    }

}

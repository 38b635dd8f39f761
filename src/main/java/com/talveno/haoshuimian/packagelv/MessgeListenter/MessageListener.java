package com.talveno.haoshuimian.packagelv.MessgeListenter;

import android.content.Intent;
import android.text.TextUtils;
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

/**
 * The fields commentMessage and activeMessage are overwritten on every saved push, and the
 * notification payload is serialised from whichever was saved last.
 */
public class MessageListener implements RongIMClient.OnReceiveMessageListener {
    private CommentMessage commentMessage;
    private ActiveMessage activeMessage;
    private EventBus eventBus=EventBus.getDefault();
    /**
     * 接收消息的监听器
     *
     * @param message 接收到的消息的实体信息
     * @return 是否消耗掉此事件并不再往下分发
     */
    @Override
    public boolean onReceived(Message message, int left) {
        String sendid = message.getSenderUserId();
        String objectName = message.getObjectName();
        // Messages whose sender equals the stored rongkey are the user's own. They are skipped and
        // left unconsumed.
        if (UserSPUtil.getString("rongkey").equals(sendid)) {
            return false;
        }
        // Chatroom messages and messages without a sender id get no events and no storage.
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM && !TextUtils.isEmpty(sendid)) {
            // Admin messages carry system pushes. Only this branch can consume the message;
            // private chat always falls through to false.
            if (!TextUtils.isEmpty(sendid) && sendid.equals("admin")) {
                return handleAdminMessage(message);
            }
                //tag:处理信息
            eventBus.post(new EventBusModel("Chat_received",message.getSenderUserId()));
            // The cast relies on the object name RC:InfoNtf matching an
            // InformationNotificationMessage. An empty extra posts nothing.
            if (objectName.equals("RC:InfoNtf")) {
               String messageText = ((InformationNotificationMessage) message.getContent()).getExtra();
                if(!TextUtils.isEmpty(messageText)){
                    eventBus.post(new EventBusModel("System_tip_msg",messageText,message.getSenderUserId()));
                }
            }else if ("imgtext:close".equals(objectName)){
                //关闭
                eventBus.post(new EventBusModel("imgtext_close",null));
            }else if ("imgtext:open".equals(objectName)){
                //开启
                eventBus.post(new EventBusModel("imgtext_open",null));
            }
            // Reached for every non-admin message, including imgtext open and close, after the UI
            // events above.
            handlePrivateChatMessage(message);
        }
        // Returning false leaves the message for other listeners too.
        return false;
    }

    /**
     * A message with a structured extra is stored straight from that extra. Anything else needs a
     * server lookup for the sender's name and avatar.
     */
    private void handlePrivateChatMessage(Message message) {
        // imgtext:space gives no chatmessage event and no list entry.
        if("imgtext:space".equals(message.getObjectName())){
            return;
        }
        EventBus.getDefault().post(new EventBusModel("chatmessage", message));
        MessageContent content = message.getContent();
        String extra = null;
        if (content instanceof TextMessage) {
            extra = ((TextMessage) content).getExtra();
        } else if (content instanceof VoiceMessage) {
            extra = ((VoiceMessage) content).getExtra();
        } else if (content instanceof ImageMessage) {
            extra = ((ImageMessage) content).getExtra();
        } else if (content instanceof RichContentMessage) {
            extra = ((RichContentMessage) content).getExtra();
        }
        // Types other than the four above leave extra null. They, an empty extra and the value
        // "111" all go to the server lookup path.
        if (!TextUtils.isEmpty(extra) && !("111".equals(extra))) {
            ActiveMessage activeMessage;
            String customData = JsonUtils.getSinglePara(extra, "customData");
            String pushtype = JsonUtils.getSinglePara(customData, "pushtype");
            activeMessage = new ActiveMessage();
            activeMessage.setTitle(JsonUtils.getSinglePara(customData, "title"));
            // Only the yyyy-MM-dd day is kept here; the full millisecond time goes into
            // updateTime.
            activeMessage.setSendTime(TimeUtils.millis2String(message.getSentTime(), new SimpleDateFormat("yyyy-MM-dd")));
            activeMessage.setContent(JsonUtils.getSinglePara(customData, "content"));
            activeMessage.setMessagekey(JsonUtils.getSinglePara(customData, "messagekey"));
            activeMessage.setPushtype(pushtype);
            activeMessage.setOpenurl(JsonUtils.getSinglePara(customData, "picurl"));
            activeMessage.setMessageid(message.getSenderUserId());
            activeMessage.setUpdateTime(message.getSentTime());
            activeMessage.setUserId(UserSPUtil.getString("user_id"));
            // Open and close notices replace the parsed content with a fixed status text.
            if ("imgtext:close".equals(message.getObjectName())){
                activeMessage.setContent("咨询已关闭");
            }else if ("imgtext:open".equals(message.getObjectName())){
                activeMessage.setContent("咨询已开启");
            }
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // One list row per current user and sender. If several match, only the first is
            // updated.
            List<ActiveMessage> unique = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messageid.eq(message.getSenderUserId())).list();
            // A new conversation starts with a badge of 1.
            if (unique == null || unique.size() == 0) {
                // 插入数据
                activeMessage.setBadge(1);
                activeMessageDao.insert(activeMessage);
            } else {
                // 更新数据
                activeMessage.setId(unique.get(0).getId());
                //判断当前是否在聊天界面
                if(App.isChatUi){
                    activeMessage.setBadge(0);
                }else{
                    activeMessage.setBadge(unique.get(0).getBadge() + 1);
                }
                activeMessageDao.update(activeMessage);
            }
            // The unread total is recounted after every write.
            getMessageNumber();
        } else {
            handleOldMessage(message);
        }
    }

    private void handleOldMessage(Message message) {
        // The request is synchronous and blocks the calling thread until the response arrives.
        Request<String> route = NoHttp.createStringRequest("https://api.sleepapp.example/v3/patient/Index/getInfoByRongToken", RequestMethod.POST);
        Map<String, String> params = new HashMap<>();
        UserData userData = App.getUserData();
        // Without user data only rkey is sent. The timestamp is in seconds, e.g. 1700000000123 ms
        // gives "1700000000".
        if (userData != null) {
            params.put("userid", userData.getUserid());// user_id
            params.put("utoken", userData.getUtoken());// token
            params.put("islogin", userData.getIslogin());
            params.put("timestamp", (System.currentTimeMillis() / 1000) + "");
        }
        params.put("rkey", message.getSenderUserId());
        // All parameters pass through SafeUtils.rerankMap and go out as the single field "params".
        route.add("params", SafeUtils.rerankMap(params, true));
        Response<String> routeRes = NoHttp.startRequestSync(route);
        // On a failed response nothing is stored and the unread count is not refreshed.
        if (routeRes.isSucceed()) {
            String resultJson = routeRes.get();
            LoggerUtil.v(resultJson);
            String data = JsonUtils.getSinglePara(resultJson, "data");
            String patient_head_pic = JsonUtils.getSinglePara(data, "headpic");
            String patient_name = JsonUtils.getSinglePara(data, "name");
            ActiveMessage activeMessage = new ActiveMessage();
            activeMessage.setTitle(patient_name);
            activeMessage.setSendTime(TimeUtils.millis2String(message.getSentTime(), new SimpleDateFormat("yyyy-MM-dd")));
            String text = "";
            MessageContent content = message.getContent();
            // This text is the list preview. Unlisted types keep an empty string.
            if (content instanceof TextMessage) {
                text = ((TextMessage) content).getContent();
            } else if (content instanceof VoiceMessage) {
                text = "[语音]";
            } else if (content instanceof ImageMessage) {
                text = "[图片]";
            } else if (content instanceof RichContentMessage) {
                text = "[富文本内容]";
            } else if ("imgtext:close".equals(message.getObjectName())) {
                text = "咨询已关闭";
            } else if ("imgtext:open".equals(message.getObjectName())) {
                text = "咨询已开启";
            }
            activeMessage.setContent(text);
            activeMessage.setMessagekey(message.getSenderUserId());
            // Rows from this path are stored as push300, with the sender id as both messagekey and
            // messageid.
            activeMessage.setPushtype("push300");
            activeMessage.setOpenurl(patient_head_pic);
            activeMessage.setMessageid(message.getSenderUserId());
            activeMessage.setUpdateTime(message.getSentTime());
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            List<ActiveMessage> unique = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messageid.eq(message.getSenderUserId())).list();
            if (unique == null || unique.size() == 0) {
                // 插入数据
                activeMessage.setBadge(1);
                activeMessageDao.insert(activeMessage);
            } else {
                // 更新数据
                activeMessage.setId(unique.get(0).getId());
                //判断当前是否在聊天界面
                if(App.isChatUi){
                    activeMessage.setBadge(0);
                }else{
                    activeMessage.setBadge(unique.get(0).getBadge() + 1);
                }
                activeMessageDao.update(activeMessage);
            }
            getMessageNumber();
        }
    }

    private boolean handleAdminMessage(Message message) {
        // The cast assumes admin always sends a TextMessage.
        TextMessage content = (TextMessage) message.getContent();
        String extra = content.getExtra();
        Log.i("test123",String.valueOf(extra));
        if (!TextUtils.isEmpty(extra)) {
            // pushtype is read from customData nested inside extra, while messageText and sendTime
            // come from the top level of extra.
            String customData = JsonUtils.getSinglePara(extra, "customData");
            String pushtype = JsonUtils.getSinglePara(customData, "pushtype");
            Log.i("ReceiveMessageListener", "pushtype===" + pushtype);
            String messageText;
            Random random;
            // Cases either return at once, break to the shared save-and-notify tail below, or fall
            // to default, which leaves the message unconsumed.
            if (!TextUtils.isEmpty(pushtype)) {
                switch (pushtype) {
                    case "push000":
                        String content1 = JsonUtils.getSinglePara(customData, "pushcontent");
                        LoggerUtil.v(content1);
                        return true;
                    case "push118":
                        // Notifications are sent only while isBehind is set; in the foreground
                        // these pushes produce nothing else. Ids 997 and 998 are reused for every
                        // push of their type.
                        if (App.getInstance().isBehind) {
                            messageText = JsonUtils.getSinglePara(extra, "messageText");
                            showNotification("好睡眠365", messageText, pushtype, customData, 997);
                        }
                        return true;
                    case "push003":
                        eventBus.post(new EventBusModel("doctor_received",extra));
                        return true;
                    case "push005":
                        eventBus.post(new EventBusModel("now_call_finish",extra));
                        return true;
                    case "push006":
                        eventBus.post(new EventBusModel("doctor_video_received",extra));
                        return true;
                    case "push008":
                        eventBus.post(new EventBusModel("video_call_finish",extra));
                        return true;
                    // These types only break, so the tail stores and notifies them.
                    case "push120":
                    case "push121":
                    case "push122":
                    case "push123":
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
                    case "push203":
                    case "push209":
                        break;
                    // Comment pushes are stored twice, as an unread CommentMessage and as the
                    // shared "我的评论" list row. The notification serialises the commentMessage set
                    // by the first save, so that call must come first.
                    case "push200":
                    case "push201":
                    case "push202":
                        savePushCommentMessage(extra);
                        savePushCommentMessage(extra, message.getSentTime());
                        if (App.getInstance().isBehind) {
                            messageText = JsonUtils.getSinglePara(extra, "messageText");
                            showNotification("好睡眠365", messageText, pushtype, JSONObject.toJSONString(commentMessage), 0);
                        }
                        return true;
                    case "push204":
                        if (App.getInstance().isBehind) {
                            messageText = JsonUtils.getSinglePara(extra, "messageText");
                            showNotification("好睡眠365", messageText, pushtype, customData, 998);
                        }

                        return true;
                    // Saving first sets activeMessage, which the notification below serialises.
                    // The random id ranges over 0 to 9999.
                    case "push205":
                        savePushMessage(extra,message.getSentTime());
                        eventBus.post(new EventBusModel("patient_prescribe_call_finish",extra));
                        if (App.getInstance().isBehind) {
                            messageText = JsonUtils.getSinglePara(extra, "messageText");
                            random = new Random();
                            showNotification("好睡眠365", messageText, pushtype, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                        }
                        return true;
                    case "push206":
                        eventBus.post(new EventBusModel("patient_prescribe_doctor_refused",extra));
                        // Unlike its neighbours this case breaks, so after the event it is also
                        // stored and may notify through the tail.
                        break;
                    case "push207":
                        eventBus.post(new EventBusModel("live_room_speak_status",extra));
                        return true;
                    case "push210":
                        String content2 = JsonUtils.getSinglePara(customData, "content");
                        EventBus.getDefault().post(new EventBusModel("live_room_notification",content2));
                        return true;
                    case "sMsg000":
                    case "sMsg001":
                    case "sMsg002":
                    case "sMsg003":
                    case "sMsg004":
                    case "sMsg005":
                    case "sMsg006":
                    case "sMsg007":
                        // sMsg pushes are never stored. In the background their customData
                        // replaces the activeMessage field and is sent with notify id 1.
                        if (App.getInstance().isBehind) {
                            messageText = JsonUtils.getSinglePara(extra, "messageText");
                            String json = JsonUtils.getSinglePara(extra, "customData");
                            String sendTime =JsonUtils.getSinglePara(extra,"sendTime");
                            // Keeps the text before the first space; a value with no space is kept
                            // whole.
                            String[] split = sendTime.split(" ");
                            sendTime=split[0];
                            activeMessage=JSONObject.parseObject(json,ActiveMessage.class);
                            activeMessage.setSendTime(sendTime);
                            //推送通知栏
                            showNotification("好睡眠365", messageText, pushtype, JSONObject.toJSONString(activeMessage), 1);
                        }
                        return true;
                    default:
                        return false;
                }
                //其余推送类型保存到消息列表后再提示
                savePushMessage(extra,message.getSentTime());
                if (App.getInstance().isBehind) {
                    messageText = JsonUtils.getSinglePara(extra, "messageText");
                    random = new Random();
                    showNotification("好睡眠365", messageText, pushtype, JSONObject.toJSONString(activeMessage), random.nextInt(10000));
                }
                return true;
            }
        }
        return false;
    }
    //展示Notification
    private void showNotification(String title, String messageText, String pushtype, String customData, int notifyId) {
        // The notification is handed to AlarmNotificationReceiver through an explicit broadcast.
        Intent intent_ar = new Intent(App.getInstance(), AlarmNotificationReceiver.class);
        NotificationModel notificationModel = new NotificationModel(title, messageText, pushtype, customData, notifyId);
        intent_ar.putExtra("notificationModel", notificationModel);
        App.getInstance().sendBroadcast(intent_ar);
    }
    //保存推送过来的评论消息
    private void savePushCommentMessage(String extra) {
        String customData = JsonUtils.getSinglePara(extra, "customData");
        String sendTime = JsonUtils.getSinglePara(extra, "sendTime");
        String[] split = sendTime.split(" ");
        sendTime=split[0];
        // Each comment push inserts a new row. readed "0" keeps it counted as unread, tied to the
        // current user.
        commentMessage = JSONObject.parseObject(customData, CommentMessage.class);
        commentMessage.setSendtime(sendTime);
        commentMessage.setReaded("0");
        commentMessage.setUserId(UserSPUtil.getString("user_id"));
        CommentMessageDao commentMessageDao = GreenDaoDBUtil.getDaoSession().getCommentMessageDao();
        commentMessageDao.insert(commentMessage);
    }

    //评论消息存入消息列表
    private void savePushCommentMessage( String extra,long sentTime) {
        String customData = JsonUtils.getSinglePara(extra, "customData");
        String sendTime =JsonUtils.getSinglePara(extra,"sendTime");
        String[] split = sendTime.split(" ");
        sendTime=split[0];
        ActiveMessage activeMessage =JSONObject.parseObject(customData,ActiveMessage.class);
        activeMessage.setSendTime(sendTime);
        activeMessage.setUpdateTime(sentTime);
        activeMessage.setTitle("我的评论");
        ActiveMessageDao dao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        List<ActiveMessage> activeMessages = dao.queryBuilder().
                whereOr(ActiveMessageDao.Properties.Pushtype.eq("push200"), ActiveMessageDao.Properties.Pushtype.eq("push201"), ActiveMessageDao.Properties.Pushtype.eq("push202"))
                .list();

        if(activeMessages == null || activeMessages.size() == 0){
            dao.insert(activeMessage);
        }else{
            activeMessage.setId(activeMessages.get(0).getId());
            dao.update(activeMessage);
        }
        getMessageNumber();
    }
    //封装获取消息的方法
    private void getMessageNumber(){
        // The total is the badge sum of unread non-comment list rows plus the count of unread
        // comments. For example, badges 1 and 3 plus 2 comments give 6. Comment-type list rows are
        // left out so comments count once.
        List<ActiveMessage> list = GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Readed.eq("0"), ActiveMessageDao.Properties.Pushtype.notEq("push200"), ActiveMessageDao.Properties.Pushtype.notEq("push201"), ActiveMessageDao.Properties.Pushtype.notEq("push202")).list();
        int sum=0;
        for (int i=0;i<list.size();i++){
            sum=sum+list.get(i).getBadge();
        }
        List<CommentMessage> commentlist = GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder().where(CommentMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), CommentMessageDao.Properties.Readed.eq("0")).list();
        sum=sum+commentlist.size();
        //更新主界面消息数量
        EventBus.getDefault().post(new EventBusModel("main_message_num",sum));//更新主界面消息数量
        // Both events carry the same total.
        EventBus.getDefault().post(new EventBusModel("refresh_message_list",sum));//通知消息列表刷新
    }

    //保存推送过来的消息
    private void savePushMessage(String extra,long sentTime) {
        String customData = JsonUtils.getSinglePara(extra, "customData");
        String sendTime =JsonUtils.getSinglePara(extra,"sendTime");
        String[] split = sendTime.split(" ");
        sendTime=split[0];
        activeMessage= JSONObject.parseObject(customData,ActiveMessage.class);
        activeMessage.setSendTime(sendTime);
        activeMessage.setUpdateTime(sentTime);
        activeMessage.setBadge(1);
        ActiveMessageDao dao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
        dao.insert(activeMessage);
        getMessageNumber();
    }
}

/*
 * Builds and posts a system notification from a NotificationModel carried in the broadcast intent.
 * onReceive first recovers the model, either as a Parcelable extra or as marshalled bytes. It then
 * maps the model's class type string to the activity intent a tap should open, often copying the
 * raw JSON payload and fields parsed from it as extras. Next it makes sure the notification
 * channel exists on Android 8 and later and builds the notification. It wraps the target intent in
 * a PendingIntent keyed by the model's request code and posts the notification under that same
 * code, with the broadcast's data URI as tag. No state is kept between broadcasts.
 */
package com.talveno.haoshuimian.broadcastreceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.activity.EvaluateNewActivity;
import com.talveno.haoshuimian.MVP.activity.LiveAndVideoActivity;
import com.talveno.haoshuimian.MVP.activity.MyDoctorAdviceMissionActivity;
import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.MVP.live.LiveRoomNewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.OneWebViewActivity;
import com.talveno.haoshuimian.activity.SleepBedListActivity;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.CommentMessage;
import com.talveno.haoshuimian.model.NotificationModel;
import com.talveno.haoshuimian.modules.audio.MusicNew2Activity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.modules.cash.TaskActivity;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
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
import com.talveno.haoshuimian.modules.order.DispensingNew2Activity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.ParcelableUtil;

/**
 * Holds no instance fields; everything a broadcast needs comes from its intent and the context
 * passed to onReceive.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmNotificationReceiver";

    /**
     * The same id is given to the channel and to the builder; if they differed, notifications on
     * Android 8 and later would be posted to a channel that was never created and would not be
     * shown.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "main";
    /**
     * User-visible channel name, also used as the prefix of the channel description.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "好睡眠";
    private static final String NOTIFICATION_TICKER = "好睡眠365消息";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The model may arrive as a Parcelable extra or as a byte array of its marshalled form.
        // The byte path rebuilds it with the model's CREATOR, and a null result from either path
        // ends the broadcast at the next check.
        NotificationModel notificationModel = intent.getParcelableExtra("notificationModel");
        if (notificationModel == null) {
            byte[] bytes = intent.getByteArrayExtra("notificationModel");
            if (bytes != null) {
                notificationModel = ParcelableUtil.unMarshall(bytes, NotificationModel.CREATOR);
            }
        }

        if (notificationModel == null) {
            return;
        }

        // classType selects the tap target below, while title and content become the notification
        // text unchanged. A null classType would make the string switch throw NullPointerException
        // before anything is posted.
        String classType = notificationModel.getClassType();
        String bodyTitle = notificationModel.getTitle();
        String content = notificationModel.getContent();

        // Assigned exactly once in every switch branch, including default and each nested if, so
        // it is never null when the PendingIntent is built.
        Intent notifyIntent;
        // 只有 "0" 类型使用 FLAG_CANCEL_CURRENT，其余使用 FLAG_UPDATE_CURRENT
        boolean cancelCurrent = false;
        // Most push branches add "ispush" and the raw JSON as "pushjson" for the target activity
        // to read. The sMsg branches and push104, push204, push205, push206 and push209 pass only
        // the extras their screen takes.
        switch (classType) {
            case "patient_appointment":
                // 空 Intent，点击不跳转页面
                notifyIntent = new Intent();
                break;
            // Opens the same screen as push107 and sMsg002, but only this type is grouped when the
            // notification is built.
            case "medicine_diary":
                //日记吃药提醒
                notifyIntent = new Intent(context, RecordMedicineActivity.class);
                break;
            case "push100": {
                // The JSON payload is parsed into ActiveMessage to take the page URL and title for
                // the web view; the full JSON still goes along as "pushjson".
                ActiveMessage activeMessage = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                notifyIntent = new Intent(context, OneWebViewActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                notifyIntent.putExtra("url", activeMessage.getOpenurl());
                notifyIntent.putExtra("title", activeMessage.getTitle());
                break;
            }
            case "push101":
                //可用睡币提醒
                notifyIntent = new Intent(context, MySleepCoinActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push102":
                //即将过期优惠券
                notifyIntent = new Intent(context, MyCouponsListActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push103": {
                //医生最新评价
                ActiveMessage activityMessage = JSONObject.parseObject(notificationModel.getJosn(), ActiveMessage.class);
                String evaluateIds = activityMessage.getIds();
                notifyIntent = new Intent(context, EvaluateNewActivity.class);
                notifyIntent.putExtra("evaids", evaluateIds);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push104":
                //过期提醒
                notifyIntent = new Intent(context, BuyVipActivity.class);
                break;
            case "push105":
                //首次访问睡眠日记打点提醒
                notifyIntent = new Intent(context, MainActivity.class);
                // MainActivity is reached from several types and is told which section to show
                // only through extras: "notification_record" here and in sMsg001,
                // "goto_hospitalize" for push108 to push110, and "notification_discover" and
                // "mission_topic" further down.
                notifyIntent.putExtra("notification_record", "1");
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push106":
                notifyIntent = new Intent(context, TrainVideoListActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push107":
                //吃药打点
                notifyIntent = new Intent(context, RecordMedicineActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push108":
                //首次进入住院提醒
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                notifyIntent.putExtra("goto_hospitalize", "1");
                break;
            case "push109":
                //完善基础问卷提醒
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                notifyIntent.putExtra("goto_hospitalize", "1");
                break;
            case "push110":
                //完善睡眠日记提醒
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                notifyIntent.putExtra("goto_hospitalize", "1");
                break;
            case "push111":
                //赠送商品成功提醒
                notifyIntent = new Intent(context, SMBProductActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push112":
                //睡眠报告
                notifyIntent = new Intent(context, SleepReport4Activity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push113": {
                ActiveMessage activeMessage = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                String ids = activeMessage.getIds();
                notifyIntent = new Intent(context, ActivityInfoActivity.class);
                // push113 and push114 differ only in the string "key", "0" versus "1"; both pass
                // the parsed ids as "id" and the parsed title.
                notifyIntent.putExtra("key", "0");
                notifyIntent.putExtra("id", ids);
                notifyIntent.putExtra("title", activeMessage.getTitle());
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push114": {
                ActiveMessage activeMessage = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                String ids = activeMessage.getIds();
                notifyIntent = new Intent(context, ActivityInfoActivity.class);
                notifyIntent.putExtra("key", "1");
                notifyIntent.putExtra("id", ids);
                notifyIntent.putExtra("title", activeMessage.getTitle());
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push115":
                notifyIntent = new Intent(context, TaskActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push116": {
                //视频教程
                ActiveMessage activityMessage = JSONObject.parseObject(notificationModel.getJosn(), ActiveMessage.class);
                notifyIntent = new Intent(context, VideoDetailActivity.class);
                notifyIntent.putExtra("page", "sleepclass");
                notifyIntent.putExtra("key", "0");
                // Unlike the other branches, "ispush" is 2 here, and the video id comes from the
                // parsed ids field.
                notifyIntent.putExtra("ispush", 2);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                notifyIntent.putExtra("videoid", activityMessage.getIds());
                break;
            }
            case "push118": {
                //直播预约
                String memberid = JsonUtils.getSinglePara(notificationModel.getJosn(), "memberid");
                String roomid = JsonUtils.getSinglePara(notificationModel.getJosn(), "roomid");
                notifyIntent = new Intent(context, LiveRoomNewActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                notifyIntent.putExtra("targetId", roomid);
                notifyIntent.putExtra("oid", memberid);
                break;
            }
            case "push119":
                //发现
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.putExtra("notification_discover", "1");
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push120":
                //任务大厅
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.putExtra("mission_topic", "1");
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push121": {
                //助眠课程
                ActiveMessage activeMessage = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                BuyMusicModel buyMusicModel = new BuyMusicModel();
                // Here the ids field is itself JSON: major_type and did are read from it into a
                // BuyMusicModel, passed as "model". Note that "key" is the int 1 here, whereas
                // other branches put "key" as a string.
                buyMusicModel.major_type = JsonUtils.getSinglePara(activeMessage.getIds(), "major_type");
                buyMusicModel.did = JsonUtils.getSinglePara(activeMessage.getIds(), "did");

                notifyIntent = new Intent(context, MusicNew2Activity.class);
                notifyIntent.putExtra("key", 1);
                notifyIntent.putExtra("model", buyMusicModel);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push122":
                //我的挂号
                notifyIntent = new Intent(context, LiveAndVideoActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push123":
                //超级签 匹配消息
                notifyIntent = new Intent(context, MyMatchRecordActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            // push200 falls through to push201, so both open the community detail with
            // CommentMessage's did as "trendid".
            case "push200":
                //社区动态回复
            case "push201": {
                //社区评论回复
                CommentMessage commentMessage = JSONObject.parseObject(notificationModel.getJosn(), CommentMessage.class);
                //社区详情
                notifyIntent = new Intent(context, CommunityInfoActivity.class);
                notifyIntent.putExtra("trendid", commentMessage.getDid());
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push202": {
                //直播或视频评论回复
                CommentMessage commentMessage = JSONObject.parseObject(notificationModel.getJosn(), CommentMessage.class);
                //直播或视频详情
                notifyIntent = new Intent(context, VideoDetailActivity.class);
                // Opens the same video detail screen as push116, but the video id comes from
                // CommentMessage's did and "ispush" is 1.
                notifyIntent.putExtra("page", "sleepclass");
                notifyIntent.putExtra("key", "0");
                notifyIntent.putExtra("videoid", commentMessage.getDid());
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push203":
                notifyIntent = new Intent(context, MyDoctorAdviceMissionActivity.class);
                notifyIntent.putExtra("ispush", 1);
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            case "push204": {
                //床垫关联提醒床垫状态,连接失败,床垫失效
                String equipmentid = JsonUtils.getSinglePara(notificationModel.getJosn(), "deviceid");
                notifyIntent = new Intent(context, SleepBedListActivity.class);
                notifyIntent.putExtra("equipmentid", equipmentid);
                break;
            }
            case "push205": {
                //挂号退费回复
                ActiveMessage activeMessage = JSONObject.parseObject(notificationModel.getJosn(), ActiveMessage.class);
                // openurl chooses the screen: "revisit" opens the revisit flow at step3 with ids
                // as the revisit id. "appoint" opens the phone order with ids as "busid", "doctor"
                // opens the dispensing screen at item 1, and empty or any other value falls back
                // to MainActivity. For example openurl "appoint" with ids "88" yields
                // PhoneOrderDescActivity with busid "88".
                String openurl = activeMessage.getOpenurl();
                if (!TextUtils.isEmpty(openurl)) {
                    // equals is case-sensitive, so a value such as "Revisit" takes the
                    // MainActivity fallback.
                    if (openurl.equals("revisit")) {
                        //复诊
                        notifyIntent = new Intent(context, MedicalRevisitStepActivity.class);
                        notifyIntent.putExtra("revisit_step", "step3");
                        notifyIntent.putExtra("value_of_revisitid", activeMessage.getIds());
                        notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                    } else if (openurl.equals("appoint")) {
                        //预约
                        notifyIntent = new Intent(context, PhoneOrderDescActivity.class);
                        notifyIntent.putExtra("busid", activeMessage.getIds());
                        notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                    } else if (openurl.equals("doctor")) {
                        //开方问诊
                        notifyIntent = new Intent(context, DispensingNew2Activity.class);
                        notifyIntent.putExtra("currentItem", 1);
                    } else {
                        notifyIntent = new Intent(context, MainActivity.class);
                    }
                } else {
                    notifyIntent = new Intent(context, MainActivity.class);
                }

                break;
            }
            case "push206": {
                //复诊退费
                ActiveMessage activeMessage2 = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                notifyIntent = new Intent(context, MedicalRevisitStepActivity.class);
                notifyIntent.putExtra("revisit_step", "step3");
                // Same step3 target as the revisit case of push205, plus the boolean
                // "value_of_need_request" set to true.
                notifyIntent.putExtra("value_of_need_request", true);
                notifyIntent.putExtra("value_of_revisitid", activeMessage2.getIds());
                notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                break;
            }
            case "push209": {
                //处方驳回
                ActiveMessage activeMessage3 = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                // Same dispatch shape as push205 but at step4: "revisit" opens the revisit flow
                // and "doctor" the doctor flow, both with ids as the revisit id. There is no
                // "appoint" case here, so that value falls back to MainActivity.
                String opentype = activeMessage3.getOpenurl();
                if (!TextUtils.isEmpty(opentype)) {
                    if (opentype.equals("revisit")) {
                        //复诊
                        ActiveMessage message = JSONObject.parseObject(notificationModel.getJosn(),
                                ActiveMessage.class);
                        notifyIntent = new Intent(context, MedicalRevisitStepActivity.class);
                        notifyIntent.putExtra("revisit_step", "step4");
                        notifyIntent.putExtra("value_of_revisitid", message.getIds());
                        notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                    } else if (opentype.equals("doctor")) {
                        //开方问诊
                        notifyIntent = new Intent(context, MedicalDoctorStepActivity.class);
                        notifyIntent.putExtra("revisit_step", "step4");
                        notifyIntent.putExtra("value_of_revisitid", activeMessage3.getIds());
                        notifyIntent.putExtra("pushjson", notificationModel.getJosn());
                    } else {
                        notifyIntent = new Intent(context, MainActivity.class);
                    }
                } else {
                    notifyIntent = new Intent(context, MainActivity.class);
                }

                break;
            }
            case "0":
                notifyIntent = new Intent(context, MainActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is brought
                // forward and gets the intent through onNewIntent instead of a new instance being
                // stacked; activities above it are finished.
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                cancelCurrent = true;
                break;
            case "sMsg000":
                //睡眠报告
                notifyIntent = new Intent(context, SleepReport4Activity.class);
                break;
            case "sMsg001":
                //睡眠日记提醒
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.putExtra("notification_record", "1");
                break;
            case "sMsg002":
                notifyIntent = new Intent(context, RecordMedicineActivity.class);
                break;
            case "sMsg003":
            // sMsg003 to sMsg005 fall through to one target with no extras.
            case "sMsg004":
            case "sMsg005":
                //审方结果提醒
                notifyIntent = new Intent(context, MyDoctorAdviceMissionActivity.class);
                break;
            case "sMsg006":
            // Same course target and model extraction as push121, but without the ispush and
            // pushjson extras.
            case "sMsg007": {
                //助眠课程
                ActiveMessage activeMessage = JSONObject.parseObject(notificationModel.getJosn(),
                        ActiveMessage.class);
                BuyMusicModel buyMusicModel = new BuyMusicModel();
                buyMusicModel.major_type = JsonUtils.getSinglePara(activeMessage.getIds(), "major_type");
                buyMusicModel.did = JsonUtils.getSinglePara(activeMessage.getIds(), "did");

                notifyIntent = new Intent(context, MusicNew2Activity.class);
                notifyIntent.putExtra("key", 1);
                notifyIntent.putExtra("model", buyMusicModel);
                break;
            }
            default:
                // Any classType not listed above, including an empty string, opens MainActivity
                // with no extras.
                notifyIntent = new Intent(context, MainActivity.class);
                break;
        }

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // If the service is unavailable the broadcast ends without a notification, and the intent
        // built above is dropped.
        if (notificationManager == null) {
            return;
        }

        // Channels exist only from Android 8. Creating the channel on every broadcast is allowed:
        // once it exists, re-creating it with the same id only updates name and description.
        // Importance, lights, vibration and badge set here therefore take effect only the first
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(NOTIFICATION_CHANNEL_NAME + "通知");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }

        // Below Android 8 the channel id is ignored, and the priority and vibrate default set here
        // decide how the notification alerts.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                NOTIFICATION_CHANNEL_ID);
        // Auto-cancel removes the notification when it is tapped; the "when" timestamp is the
        // moment of posting, not any time from the model.
        builder.setContentTitle(bodyTitle)
                .setContentText(content)
                .setAutoCancel(true)
                .setTicker(NOTIFICATION_TICKER)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH) // 高优先级
                .setOngoing(false)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE) // 振动
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setColor(ContextCompat.getColor(context, R.color.notification_small_icon)); // 设置背景颜色
        // 吃药提醒分组显示
        if ("medicine_diary".equals(classType)) {
            // The group key is the class type itself, so only medicine_diary notifications share a
            // group; push107, which opens the same screen, is not grouped.
            builder.setGroup(classType);
        }

        // PendingIntents match on request code plus target intent, ignoring extras. With
        // FLAG_UPDATE_CURRENT, a later notification with the same code and target replaces the
        // extras, so an earlier visible one opens with the newer extras. FLAG_CANCEL_CURRENT
        // cancels the older PendingIntent instead, so the earlier notification's tap stops
        // working. FLAG_IMMUTABLE keeps the sender from altering the intent and is required when
        // targeting Android 12.
        int flags = (cancelCurrent ? PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT)
                | PendingIntent.FLAG_IMMUTABLE;
        // The same request code is reused as the notification id below, tying each notification to
        // its PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationModel.getRequestCode(),
                notifyIntent, flags);
        builder.setContentIntent(pendingIntent);

        // A shown notification is replaced only when both tag and id match. Two broadcasts with
        // request code 5 but different data URIs give two notifications, while two with code 5 and
        // no data give one, the second replacing the first.
        Uri uri = intent.getData();
        String notificationTag = (uri == null) ? null : uri.toString();
        NotificationManagerCompat.from(context).notify(notificationTag, notificationModel.getRequestCode(),
                builder.build());
    }

}

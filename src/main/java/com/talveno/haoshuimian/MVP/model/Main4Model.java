/*
 * Holds one response payload as public fields: mostly Strings, plus a MainVersionModel, a
 * MainBubbleModel and lists of ActivityListModel, LiveRoomDataModel and the nested Alert type. It
 * has no logic; values come from direct field writes or from the twenty-four-argument constructor.
 * Values such as isalarm, bedtime and activetime stay as text, so callers parse them.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.MainVersionModel;

import java.util.List;

public class Main4Model {

    public String evastatus;
    public String evaids;
    public String alert;
    public String alertcontent;
    public String bedtime;
    public String uptime;
    public String bedremindertime;
    public String bedremindercontent;
    public String isalarm;
    public String num;
    public String popup;
    public MainVersionModel version;
    /**
     * activetime is a String here, whereas IndexModel declares it as an int.
     */
    public String activetime;
    public String customrongkey;
    public String isfree;
    public String advert;
    public MainBubbleModel bubble;
    public String vipservice;
    public String isDoctor;
    public String alerttitle;
    public List<ActivityListModel> active;
    public List<String> reminding;
    public List<ActivityListModel> banner;
    public List<LiveRoomDataModel> zhibo;
    /**
     * alertArry is not a constructor parameter, so both constructors leave it null and it has to
     * be assigned directly.
     */
    public List<Alert> alertArry;


    /**
     * Alert has the same six String fields as IndexModel.NoticeBean, but public and without
     * Parcelable.
     */
    public static class Alert {
        public String titile;
        public String ids;
        public String content;
        public String pic;
        public String type;
        public String tip;
    }


    public Main4Model() {
    }

    /**
     * The parameter order differs from the field order: active comes right after version, and
     * reminding, banner, advert and bubble are interleaved later, so callers must follow this
     * list. The lists are stored by reference.
     */
    public Main4Model(String evastatus, String evaids, String alert, String alertcontent, String bedtime, String uptime, String bedremindertime, String bedremindercontent, String isalarm, String num, String popup, MainVersionModel version, List<ActivityListModel> active, String activetime, String customrongkey, String isfree, List<String> reminding, List<ActivityListModel> banner, String advert, MainBubbleModel bubble, String vipservice, String isDoctor, List<LiveRoomDataModel> zhibo, String alerttitle) {
        this.evastatus = evastatus;
        this.evaids = evaids;
        this.alert = alert;
        this.alertcontent = alertcontent;
        this.bedtime = bedtime;
        this.uptime = uptime;
        this.bedremindertime = bedremindertime;
        this.bedremindercontent = bedremindercontent;
        this.isalarm = isalarm;
        this.num = num;
        this.popup = popup;
        this.version = version;
        this.active = active;
        this.activetime = activetime;
        this.customrongkey = customrongkey;
        this.isfree = isfree;
        this.reminding = reminding;
        this.banner = banner;
        this.advert = advert;
        this.bubble = bubble;
        this.vipservice = vipservice;
        this.isDoctor = isDoctor;
        this.zhibo = zhibo;
        this.alerttitle = alerttitle;
    }
}

/*
 * Holds a response payload like Main4Model's, but with vipservice as a VipService object instead
 * of a String and with extra revisitid, revisitremark and menus fields. With no constructor
 * declared it has only Java's default one, so every field starts null and is set by direct
 * assignment.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.MainVersionModel;

import java.util.List;

public class Main5Model {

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
    public String activetime;
    public String customrongkey;
    public String advert;
    public MainBubbleModel bubble;
    public VipService vipservice;
    public String isfree;
    public String isDoctor;
    public String alerttitle;
    public String revisitid;
    public String revisitremark;
    public MenuModel menus;
    public List<ActivityListModel> active;
    public List<String> reminding;
    public List<ActivityListModel> banner;
    public List<LiveRoomDataModel> zhibo;
    public List<Alert> alertArry;


    public static class VipService {
        public String title;
        public String url;

    }

    /**
     * Keeps eight separate String lists, one per named group, and each may be null independently
     * of the others.
     */
    public static class MenuModel {
        public List<String> quick;
        public List<String> task;
        public List<String> vip;
        public List<String> channel;
        public List<String> advice;
        public List<String> clinic;
        public List<String> inquiry;
        public List<String> revisit;


    }


    /**
     * Same six fields as Main4Model.Alert, but a separate type, so one cannot be used where the
     * other is expected.
     */
    public static class Alert {
        public String titile;
        public String ids;
        public String content;
        public String pic;
        public String type;
        public String tip;
    }


}

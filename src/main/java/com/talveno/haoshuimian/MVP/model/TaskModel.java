/*
 * Collects the public fields of one task payload: status strings, a TaskCalendarModel calendar,
 * reward text, TaskRewardListModel entries, product and seckill lists, and a nested UserInfo.
 * Values are set directly, through the long constructor or by field assignment, with no checks.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DiscoverMarketJpModel;
import com.talveno.haoshuimian.model.TaskRewardListModel;

import java.util.ArrayList;
import java.util.List;

public class TaskModel {
    public String openviptips;
    public String isvip;
    public String popdown;
    /**
     * smb is the only int field here; every other scalar is a String, and it defaults to 0 under
     * the empty constructor.
     */
    public int smb;
    public String tomorrow;
    public List<TaskCalendarModel> calendar;
    public String reward;
    public String rewardinfo;
    public List<TaskRewardListModel> lists;
    public String nowfinish;
    public String nextfinish;
    public ArrayList<DiscoverMarketJpModel> product;//商城列表
    public ArrayList<DiscoverMarketJpModel> seckill;// 秒杀列表
    public String isfinish;
    public TaskModel.UserInfo userinfo;

    public TaskModel() {
    }

    /**
     * Sets every field except openviptips and userinfo, which stay null unless they are assigned
     * afterwards.
     */
    public TaskModel(String isvip, String popdown, int smb, String tomorrow, List<TaskCalendarModel> calendar, String reward, String rewardinfo, List<TaskRewardListModel> lists, String nowfinish, String nextfinish, ArrayList<DiscoverMarketJpModel> product, ArrayList<DiscoverMarketJpModel> seckill, String isfinish) {
        this.isvip = isvip;
        this.popdown = popdown;
        this.smb = smb;
        this.tomorrow = tomorrow;
        this.calendar = calendar;
        this.reward = reward;
        this.rewardinfo = rewardinfo;
        this.lists = lists;
        this.nowfinish = nowfinish;
        this.nextfinish = nextfinish;
        this.product = product;
        this.seckill = seckill;
        this.isfinish = isfinish;
    }

    /**
     * Holds five strings and declares no constructor, so it has only the implicit default one.
     */
    public static class UserInfo {
        public String headpic;
        public String othername;
        public String tips;
        public String viptype;
        public String wallet;
    }
}

/*
 * Holds a task reward summary as public fields: reward and balance strings, a result, info and
 * status, a tip, a count, and the list of TaskRewardListModel rows. Callers of the full
 * constructor must still supply a value between num and lists to match its ten-argument signature.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class TaskRewardModel {
    public String smb;
    public String wallet;
    public String reward;
    public String rewardresult;
    public String rewardinfo;
    public String rewardstatus;
    public String tips;
    public String num;
    public List<TaskRewardListModel> lists;

    // the ninth parameter is accepted but not stored
    public TaskRewardModel(String smb, String wallet, String reward, String rewardresult, String rewardinfo, String rewardstatus, String tips, String num, String unused, List<TaskRewardListModel> lists) {
        this.smb = smb;
        this.wallet = wallet;
        this.reward = reward;
        this.rewardresult = rewardresult;
        this.rewardinfo = rewardinfo;
        this.rewardstatus = rewardstatus;
        this.tips = tips;
        this.num = num;
        this.lists = lists;
    }

    /**
     * Leaves every field null for callers that assign the public fields one by one.
     */
    public TaskRewardModel() {
    }
}

/*
 * Holds one task row: title, type, content, click and status flags, extra data, a word, an icon
 * and a list of RewardModel rewards. Every field is public and is either set by the constructor in
 * declaration order or left null by the empty one.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class TaskRewardListModel {
    public String title;
    public String type;
    public String content;
    public String isclick;
    public String extra;
    public String status;
    public String word;
    public String icon;
    /**
     * Stored by reference, so a list passed to the constructor stays shared with the caller.
     */
    public List<RewardModel> reward;

    public TaskRewardListModel(String title, String type, String content, String isclick, String extra, String status, String word, String icon, List<RewardModel> reward) {
        this.title = title;
        this.type = type;
        this.content = content;
        this.isclick = isclick;
        this.extra = extra;
        this.status = status;
        this.word = word;
        this.icon = icon;
        this.reward = reward;
    }

    public TaskRewardListModel() {
    }
}

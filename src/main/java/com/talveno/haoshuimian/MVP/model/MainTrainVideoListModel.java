/*
 * Plain data holder for a practice list screen. It groups heading text (title, subtitle, content),
 * string status flags and two nested lists: LiveRoomDataModel entries in zhibo and
 * TranVideoListModel entries in lists. Fields are public and are read or set directly.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.TranVideoListModel;

import java.util.List;

/**
 * 功能描述：
 * 练习挂载列表
 *
 */

public class MainTrainVideoListModel {
    public List<LiveRoomDataModel> zhibo;
    public String                  isevaluate;
    public String                  buytype;
    public String                  ids;
    public String                  buystatus;
    public String                  title;
    public String                  subtitle;
    public String                  content;
    public List<TranVideoListModel> lists;

    public MainTrainVideoListModel(){

    }

    /**
     * Each field is assigned straight from its argument with no copy or null check, so the lists
     * passed in stay shared with the caller.
     */
    public MainTrainVideoListModel(List<LiveRoomDataModel> zhibo, String isevaluate, String buytype, String ids, String buystatus, String title, String subtitle, String content, List<TranVideoListModel> lists) {
        this.zhibo = zhibo;
        this.isevaluate = isevaluate;
        this.buytype = buytype;
        this.ids = ids;
        this.buystatus = buystatus;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.lists = lists;
    }
}

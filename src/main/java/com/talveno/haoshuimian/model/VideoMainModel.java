/*
 * Describes a video course: title, cover, VIP and purchase flags with prices, training camp
 * fields, a total and a list of ListsBean lessons. Each ListsBean extends the player library's
 * VideoClassModel and adds ids, status, lock, purchase and view flags, and a play type.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class VideoMainModel {
    public String title;
    public String cover;
    public String isvip;
    public String nowclass;
    public String ispro;
    public String proprice;
    public String viptip;
    public String isshow;
    public String trainprice;//训练营
    public String istrain;//训练营
    public String total;
    public List<VideoMainModel.ListsBean> lists;//子集

    /**
     * Static nested, so lessons can be built without a VideoMainModel; did and status default to 0
     * and isCheck to false.
     */
    public static class ListsBean extends fm.jiecao.jcvideoplayer_lib.VideoClassModel{
        public int did;
        public int status;
        public boolean isCheck;
        public String vname;
        public String playtime;
        public String open;
        public String type;
        public String major_type;
        public String locked;
        public String buystatus;
        public String isview;
        public String chapel;
        public String tips;
        public String playtype;//1-普通视频，2-直播
    }
}

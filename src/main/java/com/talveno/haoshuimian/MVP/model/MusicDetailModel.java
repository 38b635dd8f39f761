/*
 * Full detail of one audio item. It repeats every Music4Model field except commend and adds
 * account flags (isvip, isevaluate), a purchase type, ShareModel sharing data, and tips and popup
 * message strings. Its inline notes give the meaning of the numeric flag codes.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.RelaxMusicGuidance;

public class MusicDetailModel {
    public String isvip;//0非1是
    public String isevaluate;//0没有评估1有
    public String did;//音频ID
    public String title;//标题
    public String subtitle;//副标题
    public String music_path;//音频路径
    public String play_time;//播放时间
    public String major_type;//所属专题
    public String price;//购买价格
    public String actionurl;
    public int    sorts;//是否推荐
    public String video_url;//视频路径
    public String buytype;//购买类型1免费2付费
    public String buystatus;//购买状态0未购买1购买
    public int          playnum;//播放次数
    public String status;//free：不需要购买，默认该值;pay：付费
    public RelaxMusicGuidance guidance;//引导语
    public ShareModel sharedata;

    public String tips;

    public String popup;//提示语

    public MusicDetailModel() {
    }

    /**
     * Takes all twenty fields in declaration order, sixteen of them Strings, so a swap between
     * neighbouring String arguments compiles silently; callers must follow this order exactly.
     */
    public MusicDetailModel(String isvip, String isevaluate, String did,
            String title, String subtitle, String music_path, String play_time,
            String major_type, String price, String actionurl, int sorts,
            String video_url, String buytype, String buystatus, int playnum,
            String status, RelaxMusicGuidance guidance, ShareModel sharedata, String tips,
            String popup) {
        this.isvip = isvip;
        this.isevaluate = isevaluate;
        this.did = did;
        this.title = title;
        this.subtitle = subtitle;
        this.music_path = music_path;
        this.play_time = play_time;
        this.major_type = major_type;
        this.price = price;
        this.actionurl = actionurl;
        this.sorts = sorts;
        this.video_url = video_url;
        this.buytype = buytype;
        this.buystatus = buystatus;
        this.playnum = playnum;
        this.status = status;
        this.guidance = guidance;
        this.sharedata = sharedata;
        this.tips = tips;
        this.popup = popup;
    }

}

/*
 * Holds one comment with its author details, counts and flags as public fields, plus a list of
 * ChildCommentModel replies. The flag-like values type, allow, isbest and videoid are strings
 * whose codes are noted beside the fields; nothing here checks them.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class CommentModel {
    public String trendid;      //评论id
    public String did;          //被评论的医生id
    public String userid;       //评论人用户id
    public String headpic;      //评论人头像
    public String othername;    //评论人名称
    public String postitle;     //评论人爱好抬头
    public String hospital;     //医院名称
    public String releasetime;  //评论时间
    public String content;      //评论内容
    /**
     * A count kept as a string, so a local update needs parsing, e.g. "12" to 12, then back to
     * "13".
     */
    public String goodnum;      //评论点赞数
    public String isgood;       //是否点赞
    public String type;         // 0自己  1朋友
    public String allow;        // 00 普通 01 终身VIP
    public String isbest;       // 1最佳评论  0非最佳
    public String look;         //是否热门（在周月显示的排行榜中用）
    public String price;        //排行榜的关注费用
    public String videoid;      // 0悬赏问答中  >0悬赏成功
    /**
     * Null until set by the full constructor or by direct assignment.
     */
    public List<ChildCommentModel> childcomments;   //子评论对象

    public CommentModel() {
    }

    /**
     * Argument order differs from field order: childcomments comes twelfth, right after isgood,
     * and isbest comes before allow. Both of the latter are strings, so passing them in field
     * order compiles but swaps their values.
     */
    public CommentModel(String trendid, String did, String userid, String headpic, String othername, String postitle,
                        String hospital, String releasetime, String content, String goodnum, String isgood,
                        List<ChildCommentModel> childcomments, String type, String isbest, String allow, String look, String price, String videoid) {
        this.trendid = trendid;
        this.did = did;
        this.userid = userid;
        this.headpic = headpic;
        this.othername = othername;
        this.postitle = postitle;
        this.hospital = hospital;
        this.releasetime = releasetime;
        this.content = content;
        this.goodnum = goodnum;
        this.isgood = isgood;
        this.childcomments = childcomments;
        this.type = type;
        this.isbest = isbest;
        this.allow = allow;
        this.look = look;
        this.price = price;
        this.videoid = videoid;
    }
}

/*
 * One reply under a comment, held as public strings: the sender's and addressee's ids and names,
 * the text, and links to the parent comment, trend and question.
 */
package com.talveno.haoshuimian.model;

/**
 * 子评论对象
 */

public class ChildCommentModel {
    public String trendid;
    public String fromuserid;
    public String fromuser;    //子评论用户名
    public String touser;      //子评论回复用户名
    public String content;    //子评论内容
    public String did;        //子评论医生ID
    public String tcode;      //子评论用户TCODE
    public String parentid;   //子评论父级ID
    public String videoid;    //问答id

    public ChildCommentModel() {
    }

    /**
     * Nine strings in field order. fromuser and touser are close together, so swapping them
     * compiles silently.
     */
    public ChildCommentModel(String trendid, String fromuserid, String fromuser, String touser, String content, String did, String tcode, String parentid, String videoid) {
        this.trendid = trendid;
        this.fromuserid = fromuserid;
        this.fromuser = fromuser;
        this.touser = touser;
        this.content = content;
        this.did = did;
        this.tcode = tcode;
        this.parentid = parentid;
        this.videoid = videoid;
    }
}

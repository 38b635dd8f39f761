/*
 * Holds one interaction message, such as a follow or a comment involving the user. It carries the
 * other person's avatar and name, their text, and the user's own post or comment it refers to. It
 * also holds push details, read state and the owning user id. All of these are mutable fields
 * behind getters and setters, and type decides how did is read.
 */
package com.talveno.haoshuimian.model;

public class CommentMessage {

    /**
     * Boxed Long, null until set; the full constructor takes it first.
     */
    private Long id;
    private String did;//趋势的医生id  type=  1,2  关注时的did为其他医生 type=3
    private String type;// 1 别人关注了自己 2 他人评论了自己 3评论支出了自己
    private String headpic;//评论人头像
    private String othername;//评论人名字
    private String content;//其他人评论（关注）的内容
    private String thumb; //自己的评论或者发帖的图片
    private String title;//自己的评论或者发帖的标题名字
    /**
     * behavior and pushtype have no constraint in this class; values are stored as given.
     */
    private String behavior;
    private String tocontent;//自己的评论或者发表的文字内容
    private String pushtype;
    /**
     * Raw string, spelled sendtime with a lowercase t, unlike sendTime in ActiveMessage.
     */
    private String sendtime;
    private String messageid;
    private String messagekey;
    /**
     * Stored as given, with no default read state.
     */
    private String readed;
    private String userId;


    /**
     * Sixteen arguments, all strings except id, in field order. An out-of-order call compiles but
     * misplaces data, for example content with tocontent or messageid with messagekey.
     */
    public CommentMessage(Long id, String did, String type, String headpic, String othername, String content,
                          String thumb, String title, String behavior, String tocontent, String pushtype, String sendtime,
                          String messageid, String messagekey, String readed,String userId) {
        this.id = id;
        this.did = did;
        this.type = type;
        this.headpic = headpic;
        this.othername = othername;
        this.content = content;
        this.thumb = thumb;
        this.title = title;
        this.behavior = behavior;
        this.tocontent = tocontent;
        this.pushtype = pushtype;
        this.sendtime = sendtime;
        this.messageid = messageid;
        this.messagekey = messagekey;
        this.readed = readed;
        this.userId = userId;
    }

    /**
     * Leaves every field null, including readed.
     */
    public CommentMessage() {
    }

    /**
     * Returns the boxed value, so it is null before setId or the full constructor assigns it.
     */
    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * Setter for id, placed apart from its getter at the top of the accessors.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }


    public String getTocontent() {
        return tocontent;
    }

    public void setTocontent(String tocontent) {
        this.tocontent = tocontent;
    }

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public String getMessagekey() {
        return messagekey;
    }

    public void setMessagekey(String messagekey) {
        this.messagekey = messagekey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

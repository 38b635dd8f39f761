/*
 * Holds one activity message as plain mutable state: title, body, link, push type, read flag,
 * message identifiers, timing strings, a badge count and the owning user id. There is no behaviour
 * beyond field access. The no-argument constructor seeds a badge and a read flag. The full
 * constructor copies every value as given.
 */
package com.talveno.haoshuimian.model;

/**
 * 活动消息，
 */
public class ActiveMessage {
    /**
     * Boxed Long, so it stays null until set, unlike updateTime and badge, which are primitives.
     */
    private Long id;
    private String title;
    private String content;
    private String openurl;
    private String pushtype;
    private String readed;
    private String messagekey;
    private String messageid;
    private String historyid;
    /**
     * effectivetime and sendTime are kept as raw strings; nothing here parses or checks them.
     */
    private String effectivetime;
    private String sendTime;
    private String ids;
    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long updateTime;
    private int badge;

    private String userId;

    /**
     * Only this constructor applies the defaults of badge 1 and readed "0". Objects filled field
     * by field start unread with a badge of 1.
     */
    public ActiveMessage() {
        badge = 1;
        readed = "0";//是否已读
    }

    /**
     * Takes fifteen arguments in field declaration order and applies no defaults, so a null readed
     * is stored as null. Most arguments are Strings, so swapping two neighbours, such as
     * messagekey and messageid, compiles and silently puts the values in the wrong fields.
     */
    public ActiveMessage(Long id, String title, String content, String openurl, String pushtype, String readed, String messagekey,
                         String messageid, String historyid, String effectivetime, String sendTime,
                         String ids, long updateTime, int badge, String userId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.openurl = openurl;
        this.pushtype = pushtype;
        this.readed = readed;
        this.messagekey = messagekey;
        this.messageid = messageid;
        this.historyid = historyid;
        this.effectivetime = effectivetime;
        this.sendTime = sendTime;
        this.ids = ids;
        this.updateTime = updateTime;
        this.badge = badge;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenurl() {
        return openurl;
    }

    public void setOpenurl(String openurl) {
        this.openurl = openurl;
    }

    public String getPushtype() {
        return pushtype;
    }

    public void setPushtype(String pushtype) {
        this.pushtype = pushtype;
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

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getHistoryid() {
        return historyid;
    }

    public void setHistoryid(String historyid) {
        this.historyid = historyid;
    }

    public String getEffectivetime() {
        return effectivetime;
    }

    public void setEffectivetime(String effectivetime) {
        this.effectivetime = effectivetime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Returns the stored count as is; nothing here keeps it at or above zero.
     */
    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }


}

/*
 * Holds one chat message as plain fields: position, object name, sent time, display flags, text
 * content, user name and header URL, audio data with duration, image URL, and custom title and
 * tips text. Every getter returns its field as stored and every setter replaces it, with no
 * parsing or validation.
 */
package com.talveno.haoshuimian.packagelv.entity;

/**
 * Not Serializable, unlike HistoryMessageBean.ChatlistBean. That class has the same fields except
 * that it stores the send time as a long and has thumimgurl instead of isPlayer.
 */
public class MessageBean {
    private  String position;
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private String objectName;
    /**
     * A String here, so copying from ChatlistBean's long sendTime needs an explicit conversion.
     */
    private   String sentTime;

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }
    private String isShowTime;

    public String getIsShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(String isShowTime) {
        this.isShowTime = isShowTime;
    }

    private String content;
    private String userName;
    private String userHeaderUrl;
    private String wavAudioData;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeaderUrl() {
        return userHeaderUrl;
    }

    public void setUserHeaderUrl(String userHeaderUrl) {
        this.userHeaderUrl = userHeaderUrl;
    }

    public String getWavAudioData() {
        return wavAudioData;
    }

    public void setWavAudioData(String wavAudioData) {
        this.wavAudioData = wavAudioData;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
    /**
     * The only boolean field, false until setPlayer(true) is called. Its accessors are isPlayer()
     * and setPlayer(), so bean-style property mapping sees a property named player, not isPlayer.
     */
    private boolean isPlayer;

    public boolean isPlayer() {
        return isPlayer;
    }

    public void setPlayer(boolean isPlayer) {
        this.isPlayer = isPlayer;
    }

    /**
     * Fields declared below their accessors are still ordinary instance fields, since Java ignores
     * member order.
     */
    private  String duration;

    public String getIsUnread() {
        return isUnread;
    }

    public void setIsUnread(String isUnread) {
        this.isUnread = isUnread;
    }

    private  String isUnread;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String imageUrl;

    public String getCustomTitleContent() {
        return customTitleContent;
    }

    public void setCustomTitleContent(String customTitleContent) {
        this.customTitleContent = customTitleContent;
    }

    private String customTitleContent;

    public String getCustomTipsContent() {
        return customTipsContent;
    }

    public void setCustomTipsContent(String customTipsContent) {
        this.customTipsContent = customTipsContent;
    }

    private String customTipsContent;
}

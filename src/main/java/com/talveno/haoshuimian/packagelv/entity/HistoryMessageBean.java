/*
 * Holds one page of chat history: a page value kept as text, and a list of ChatlistBean entries,
 * each holding one message's text, image, audio and timing fields plus display flags. Both classes
 * implement Serializable, so the whole page, list included, can go through Java serialization.
 * Nothing here sorts, filters or checks the entries, so the list keeps whatever order the setter
 * received.
 */
package com.talveno.haoshuimian.packagelv.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * removing a field changes it, and streams written before the change can no longer be read.
 */
public class HistoryMessageBean implements Serializable {

    private String page;
    /**
     * Stored and returned by reference, and null until setChatlist is called, so callers check for
     * null before iterating.
     */
    private List<ChatlistBean> chatlist;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<ChatlistBean> getChatlist() {
        return chatlist;
    }

    public void setChatlist(List<ChatlistBean> chatlist) {
        this.chatlist = chatlist;
    }

    /**
     * Static nested, so it serializes on its own without an outer instance. It must stay
     * Serializable, or writing a HistoryMessageBean whose list has entries throws
     * NotSerializableException. Its fields match MessageBean's except that it adds thumimgurl and
     * has no isPlayer.
     */
    public static class ChatlistBean implements Serializable{

        private String content;
        private String imageUrl;
        private String objectName;
        /**
         * Unlike MessageBean's sentTime, this is a long, and it reads as 0 until set.
         */
        private long sendTime;
        private String userHeaderUrl;
        private String userName;
        private String wavAudioData;
        public String getThumimgurl() {
            return thumimgurl;
        }

        public void setThumimgurl(String thumimgurl) {
            this.thumimgurl = thumimgurl;
        }

        /**
         * Declared after its accessors, as several fields below are. Java does not depend on
         * member order.
         */
        private  String thumimgurl;
        private  String position;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getUserHeaderUrl() {
            return userHeaderUrl;
        }

        public void setUserHeaderUrl(String userHeaderUrl) {
            this.userHeaderUrl = userHeaderUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getWavAudioData() {
            return wavAudioData;
        }

        public void setWavAudioData(String wavAudioData) {
            this.wavAudioData = wavAudioData;
        }
        private  String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
        /**
         * isUnread and isShowTime are Strings, not booleans, so callers compare their text
         * themselves.
         */
        private  String isUnread;

        public String getIsUnread() {
            return isUnread;
        }

        public void setIsUnread(String isUnread) {
            this.isUnread = isUnread;
        }

        private String isShowTime;

        public String getIsShowTime() {
            return isShowTime;
        }

        public void setIsShowTime(String isShowTime) {
            this.isShowTime = isShowTime;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
        private String customTitleContent;

        public String getCustomTitleContent() {
            return customTitleContent;
        }

        public void setCustomTitleContent(String customTitleContent) {
            this.customTitleContent = customTitleContent;
        }


        private String customTipsContent;

        public String getCustomTipsContent() {
            return customTipsContent;
        }

        public void setCustomTipsContent(String customTipsContent) {
            this.customTipsContent = customTipsContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

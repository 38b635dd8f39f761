/*
 * Describes one trend post together with its comments. Info holds the post and CommentList holds a
 * page of Comment entries. Each Comment can carry one ChildComment reply. The nested classes are
 * static so each can be built alone, and every field is public and null until set.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class CbtiTrendInfo {
    public Info info;
    public CommentList commentlists;

    public static class Info {
        public String trendid;
        public String userid;
        public String othername;
        public String content;
        public String pic;
        public String time;
        public String num;
    }

    /**
     * Page number as a string, next to the list of comments on that page.
     */
    public static class CommentList {
        public String page;
        public List<Comment> lists;
    }

    public static class Comment {
        public String trendid;
        public String did;
        public String userid; //用户ID
        public String headpic; //头像
        public String othername; //用户名称
        public String content; //内容
        public String releasetime; //时间
        /**
         * A single reply object, not a list; it stays null unless assigned.
         */
        public ChildComment childComment;
    }

    public static class ChildComment {
        public String headpic;
        public String fromuserid;
        public String fromuser;
        public String parentid;
        public String trendid;
        public String touser;
        public String content;
        public String did;
    }
}

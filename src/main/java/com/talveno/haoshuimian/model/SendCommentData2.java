/*
 * Has the same shape as SendCommentData1, but the comment is tied to a trendid instead of a
 * videoid.
 */
package com.talveno.haoshuimian.model;

public class SendCommentData2 {

    public String userid;
    public String touserid;
    public String trendid;
    public String content;
    public String parentid;

}

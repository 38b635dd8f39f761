/*
 * Holds the user ids, the text and a parentid for a comment tied to a videoid.
 */
package com.talveno.haoshuimian.model;

public class SendCommentData1 {

    public String userid;
    public String touserid;
    public String videoid;
    public String content;
    public String parentid;

}

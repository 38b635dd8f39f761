/*
 * Four public string fields, userid, viewtype, doctorid and videoid, with no logic.
 */
package com.talveno.haoshuimian.model;

public class FinishVideoModel {

    public String userid;
    public String viewtype;
    public String doctorid;
    public String videoid;
}

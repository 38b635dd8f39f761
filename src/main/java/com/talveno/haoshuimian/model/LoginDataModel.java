/*
 * Holds a user's id, a token, mobile, nickname and avatar fields, a second key and token pair, and
 * several status flags, all as strings. It implements Serializable, so instances can go through
 * Java object serialization while every field stays a serializable type, as Strings are. Accessors
 * are plain pass-throughs with no validation, so any field may be null.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class LoginDataModel implements Serializable {
    /**
     * userid : 用户ID
     * mobile : 手机号码
     * othername : 昵称
     * headpic : 头像
     * loginfrom ： 登录类型
     */
    private String userid;
    private String utoken;
    private String mobile;
    private String othername;
    private String headpic;
    private String rongkey;//融云key
    private String rongtoken;//融云token
    private String islogin;
    /**
     * Flags such as islogin and isdoctor are strings, so their meaning rests on the text callers
     * store, not on a type.
     */
    private String isdoctor;
    private String isevaluate;//是否评估过
    private String ids;
    private String evaluateversion;
    /**
     * Unlike the other fields, this one carries an m prefix. Its accessors are therefore
     * getLoginfrom and setLoginfrom rather than matching the field name.
     */
    private String mLoginfrom;

    public String getLoginfrom() {
        return mLoginfrom;
    }

    public void setLoginfrom(String loginfrom) {
        mLoginfrom = loginfrom;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getRongkey() {
        return rongkey;
    }

    public void setRongkey(String rongkey) {
        this.rongkey = rongkey;
    }

    public String getRongtoken() {
        return rongtoken;
    }

    public void setRongtoken(String rongtoken) {
        this.rongtoken = rongtoken;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getIsdoctor() {
        return isdoctor;
    }

    public void setIsdoctor(String isdoctor) {
        this.isdoctor = isdoctor;
    }

    public String getIsevaluate() {
        return isevaluate;
    }

    public void setIsevaluate(String isevaluate) {
        this.isevaluate = isevaluate;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getEvaluateversion() {
        return evaluateversion;
    }

    public void setEvaluateversion(String evaluateversion) {
        this.evaluateversion = evaluateversion;
    }

    @Override
    public String toString() {
        // Prints userid, utoken, rongkey, rongtoken, the flags, ids and evaluateversion. mobile,
        // othername, headpic and the login type are not included in the string.
        return "LoginDataModel{" +
                "userid='" + userid + '\'' +
                ", utoken='" + utoken + '\'' +
                ", rongkey='" + rongkey + '\'' +
                ", rongtoken='" + rongtoken + '\'' +
                ", islogin='" + islogin + '\'' +
                ", isdoctor='" + isdoctor + '\'' +
                ", isevaluate='" + isevaluate + '\'' +
                ", ids='" + ids + '\'' +
                ", evaluateversion='" + evaluateversion + '\'' +
                '}';
    }
}

/*
 * Holds the user's id, login token, rongkey, rongtoken and login flag, each with a plain getter
 * and setter. isLogin turns the stored flag into a boolean, so callers need not compare the raw
 * text themselves.
 */
package com.talveno.haoshuimian.model;

import android.text.TextUtils;

public class UserData {
    // userid 用户id
    private String userid;
    //utoken 登录信息
    private String utoken;
    // rongkey 融云key
    private String rongkey;
    // rongtoken 融云token
    private String rongtoken;
    //Islogin  登录与否 N：未登录，Y:已登录
    private String islogin;

    public UserData(){

    }
    /**
     * Arguments follow the field order and are stored without checks.
     */
    public UserData(String userid, String utoken, String rongkey, String rongtoken, String islogin) {
        this.userid = userid;
        this.utoken = utoken;
        this.rongkey = rongkey;
        this.rongtoken = rongtoken;
        this.islogin = islogin;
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

    /**
     * Counts any non-empty value other than "N" as logged in: "Y" gives true, while null, "" and
     * "N" give false. The comparison is case-sensitive, so "n" or any other unexpected text also
     * gives true.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getIslogin()) && !TextUtils.equals(getIslogin(), "N");
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    /**
     * Quotes all five fields exactly as stored.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "userid='" + userid + '\'' +
                ", utoken='" + utoken + '\'' +
                ", rongkey='" + rongkey + '\'' +
                ", rongtoken='" + rongtoken + '\'' +
                ", islogin='" + islogin + '\'' +
                '}';
    }
}

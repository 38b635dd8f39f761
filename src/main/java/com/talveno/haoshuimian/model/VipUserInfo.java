/*
 * Holds a user's VIP standing, expiry or pre-purchase state, account name, display name and
 * avatar, all as public Strings whose meaning the field comments define.
 */
package com.talveno.haoshuimian.model;

public class VipUserInfo {
    //【vip】用户权益信息的类型，0-普通 1-是vip，2-曾经vip
    public String viptype;
    //VIP到期时间，类型为viptype=2时，为VIP过期时间
    public String vipdate;
    //vipbuytype=1-是预购VIP，2-否不是
    public String vipbuy;
    //othername：用户account
    public String othername;
    //username：用户名称
    public String username;
    //headpic：用户头像
    public String headpic;

    /**
     * Leaves every field null for callers that assign the public fields directly.
     */
    public VipUserInfo(){

    }

    /**
     * Arguments follow the field order and are stored without checks.
     */
    public VipUserInfo(String viptype, String vipdate, String vipbuy, String othername, String username, String headpic) {
        this.viptype = viptype;
        this.vipdate = vipdate;
        this.vipbuy = vipbuy;
        this.othername = othername;
        this.username = username;
        this.headpic = headpic;
    }

    /**
     * Writes each name directly followed by its value with no separator, so viptype "1" appears as
     * ",viptype1" in the output.
     */
    @Override
    public String toString() {
        return "VipUserInfo{" +
                "," +
                "viptype" + viptype +
                ",vipdate" + vipdate +
                ",vipbuy" + vipbuy +
                ",othername" + othername +
                ",username" + username +
                ",headpic" + headpic +
                '\'' +
                '}';
    }
}

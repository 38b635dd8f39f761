/*
 * Holds profile values as plain fields: eleven Strings and one int declared at the top, and a
 * boolean and two more Strings declared further down. Each getter returns its stored value, and
 * each setter replaces it with no checks.
 */
package com.talveno.haoshuimian.packagelv.entity;

public class MyPersonalBean {

    private String coupon;
    /**
     * An int, so it reads as 0 rather than null when never set, and callers cannot tell an unset
     * value from a real 0.
     */
    private int doctorid;

    private String viptips;
    private String vipdate;
    private String tag;
    private String othername;
    private String headpic;
    private String content;
    private String basic;
    private String evaluate;
    private String evaids;
    /**
     * Kept as a String, not a boolean, so callers compare its text.
     */
    private String isfree;

    /**
     * Reads the boolean field prove, which is false until setProve(true) is called.
     */
    public boolean isProve() {
        return prove;
    }

    public void setProve(boolean prove) {
        this.prove = prove;
    }

    private boolean  prove;

    public String getSmb() {
        return smb;
    }

    public void setSmb(String smb) {
        this.smb = smb;
    }

    /**
     * Declared after its accessors, like wallet and prove. Java does not depend on field order.
     */
    private String smb;

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    private String wallet;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public int getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }

    public String getViptips() {
        return viptips;
    }

    public void setViptips(String viptips) {
        this.viptips = viptips;
    }

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaids() {
        return evaids;
    }

    public void setEvaids(String evaids) {
        this.evaids = evaids;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }
}

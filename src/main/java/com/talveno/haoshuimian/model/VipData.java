/*
 * Groups what a VIP page receives: the VipModel list, the VipActiveModel activity list, the user's
 * VipUserInfo and a peck String. The accessors hand references through unchanged, so editing a
 * returned list edits the model's own list.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class VipData {

    private List<VipModel> vip;

    private List<VipActiveModel> active;

    /**
     * One VipUserInfo object, not a list; it is null until setUserInfo is called.
     */
    private VipUserInfo userInfo;

    private String peck;


    public List<VipModel> getVip() {
        return vip;
    }

    public void setVip(List<VipModel> vip) {
        this.vip = vip;
    }

    public List<VipActiveModel> getActive() {
        return active;
    }

    public void setActive(List<VipActiveModel> active) {
        this.active = active;
    }

    public String getPeck() {
        return peck;
    }

    public void setPeck(String peck) {
        this.peck = peck;
    }

    public VipUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(VipUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Renders the lists and userInfo through their own toString and quotes peck.
     */
    @Override
    public String toString() {
        return "VipData{" +
                "vip=" + vip +
                ", active=" + active +
                ", userInfo=" + userInfo +
                ", peck='" + peck + '\'' +
                '}';
    }
}

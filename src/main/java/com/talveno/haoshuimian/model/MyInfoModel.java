/*
 * Mutable bean for profile display: an avatar address, a display name and a username, all as
 * strings that are null until set.
 */
package com.talveno.haoshuimian.model;

/**
 * 我的资料
 */
public class MyInfoModel {
    private String headpic;
    private String othername;
    private String username;

    public MyInfoModel() {
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

/*
 * Holds a user's real name, sex, birthday and id card number with a proof flag. The fields are
 * public as well as wrapped by accessors, so code may bypass the setters.
 */
package com.talveno.haoshuimian.model;

/**
 * 实名信息; prove 为已实名认证
 */
public class UserBasicInfoModel {
    public String realname;
    public String sex;
    public String birthday;
    public String idcard;
    /**
     * This is a primitive flag, so a default-constructed or unset model reads as false.
     */
    public boolean prove;

    public UserBasicInfoModel() {
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public boolean isProve() {
        return prove;
    }

    public void setProve(boolean prove) {
        this.prove = prove;
    }
}

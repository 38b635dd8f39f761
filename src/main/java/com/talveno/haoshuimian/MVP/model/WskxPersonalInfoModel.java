/*
 * Holds realname, sex, birthday and education as plain strings with no format checks, so their
 * values are whatever the caller supplies.
 */
package com.talveno.haoshuimian.MVP.model;

public class WskxPersonalInfoModel {
    public String realname;
    public String sex;
    public String birthday;
    public String education;


    public WskxPersonalInfoModel() {
    }

    public WskxPersonalInfoModel(String realname, String sex, String birthday, String education) {
        this.realname = realname;
        this.sex = sex;
        this.birthday = birthday;
        this.education = education;
    }
}

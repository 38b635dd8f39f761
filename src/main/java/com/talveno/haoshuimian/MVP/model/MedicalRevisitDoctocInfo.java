/*
 * Plain description of a doctor for the revisit flow: avatar, name, postitle and content strings,
 * filled through the public fields or the four-argument constructor.
 */
package com.talveno.haoshuimian.MVP.model;

public class MedicalRevisitDoctocInfo {
    public String avatar;
    public String name;
    public String postitle;
    public String content;

    public MedicalRevisitDoctocInfo() {
    }

    public MedicalRevisitDoctocInfo(String avatar, String name, String postitle, String content) {
        this.avatar = avatar;
        this.name = name;
        this.postitle = postitle;
        this.content = content;
    }
}

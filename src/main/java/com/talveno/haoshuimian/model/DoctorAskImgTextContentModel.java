/*
 * Extends DoctorAskContentModel with two more strings, imgtextpocket and imgtextfavour. The
 * five-argument constructor sends the first three arguments to the parent.
 */
package com.talveno.haoshuimian.model;

/*
* 图文
* */
public class DoctorAskImgTextContentModel extends DoctorAskContentModel {

    /**
     * These two strings are set only by this subclass's constructor or setters. The parent's
     * pocket field stays separate from them.
     */
    public String imgtextpocket;
    public String imgtextfavour;

    public DoctorAskImgTextContentModel() {
    }

    public DoctorAskImgTextContentModel(String isopen, String tipconent, String pocket, String imgtextpocket, String imgtextfavour) {
        super(isopen, tipconent, pocket);
        this.imgtextpocket = imgtextpocket;
        this.imgtextfavour = imgtextfavour;
    }

    public String getImgtextpocket() {
        return imgtextpocket;
    }

    public void setImgtextpocket(String imgtextpocket) {
        this.imgtextpocket = imgtextpocket;
    }

    public String getImgtextfavour() {
        return imgtextfavour;
    }

    public void setImgtextfavour(String imgtextfavour) {
        this.imgtextfavour = imgtextfavour;
    }
}

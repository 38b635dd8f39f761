/*
 * Holds six strings, read and written through plain accessors with no checks or conversion:
 * isimgtext, imgtextlabel, imgtextpocket, imgtextfavour, imgtextstatus and pocket. pocket is a
 * separate field from imgtextpocket, so setting one leaves the other unchanged.
 */
package com.talveno.haoshuimian.model;

public class ImaTextModel {

    /**
     * Stored as text rather than a boolean, so whatever value a caller sets is kept exactly as
     * given.
     */
    private String isimgtext;
    private String imgtextlabel;
    private String imgtextpocket;
    private String imgtextfavour;
    private String imgtextstatus;
    private String pocket;

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getIsimgtext() {
        return isimgtext;
    }

    public void setIsimgtext(String isimgtext) {
        this.isimgtext = isimgtext;
    }

    public String getImgtextlabel() {
        return imgtextlabel;
    }

    public void setImgtextlabel(String imgtextlabel) {
        this.imgtextlabel = imgtextlabel;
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

    public String getImgtextstatus() {
        return imgtextstatus;
    }

    public void setImgtextstatus(String imgtextstatus) {
        this.imgtextstatus = imgtextstatus;
    }

    /**
     * Prints the fields in declaration order, each in single quotes. A null field shows as null
     * inside the quotes, e.g. isimgtext='null'.
     */
    @Override
    public String toString() {
        return "ImaTextModel{" +
                "isimgtext='" + isimgtext + '\'' +
                ", imgtextlabel='" + imgtextlabel + '\'' +
                ", imgtextpocket='" + imgtextpocket + '\'' +
                ", imgtextfavour='" + imgtextfavour + '\'' +
                ", imgtextstatus='" + imgtextstatus + '\'' +
                ", pocket='" + pocket + '\'' +
                '}';
    }
}

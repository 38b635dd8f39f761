/*
 * Carries an evaluation entry's id, title, content, short code and image address as strings.
 * Getters and setters pass them through with no checks, so any field may be null.
 */
package com.talveno.haoshuimian.model;

public class EvaluateTitleModel {
    private String imgeurl;
    private String eva_id;
    private String title;
    private String content;
    private String medicalshorthand;

    public String getImgeurl() {
        return imgeurl;
    }

    public void setImgeurl(String imgeurl) {
        this.imgeurl = imgeurl;
    }

    public String getEva_id() {
        return eva_id;
    }

    public void setEva_id(String eva_id) {
        this.eva_id = eva_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMedicalshorthand() {
        return medicalshorthand;
    }

    public void setMedicalshorthand(String medicalshorthand) {
        this.medicalshorthand = medicalshorthand;
    }

    @Override
    public String toString() {
        // Prints imgeurl last under the label imageurl, so the log output differs from the field's
        // name and declaration position.
        return "EvaluateTitleModel{" +
                "eva_id='" + eva_id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", medicalshorthand='" + medicalshorthand + '\'' +
                ", imageurl='" + imgeurl + '\'' +
                '}';
    }
}

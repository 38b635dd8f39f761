/*
 * Holds one advice index block made of display strings (icontype, dottype, display, ring, title,
 * url) and a list of DoctorAdviceListModel entries, plus a hideIconAndDot boolean.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DoctorAdviceIndexModel {




    public String icontype;
    public String dottype;
    public String display;
    public String ring;
    public String title;
    public String url;

    public List<DoctorAdviceListModel> datalist;
    /**
     * Neither constructor sets this, so it stays false unless the field is assigned directly.
     */
    public boolean hideIconAndDot;


    public DoctorAdviceIndexModel() {
    }

    /**
     * The parameters put url before title, so callers must pass them in that order. Each value is
     * still assigned to the field with its own name.
     */
    public DoctorAdviceIndexModel(String icontype, String dottype, String display, String ring, String url, String title, List<DoctorAdviceListModel> datalist) {
        this.icontype = icontype;
        this.dottype = dottype;
        this.display = display;
        this.ring = ring;
        this.title = title;
        this.url = url;
        this.datalist = datalist;
    }
}

/*
 * Container for one meditation topic: tips, evaids, buytype, isevaluate, title and major_type
 * strings plus an ArrayList of Music4Model entries in lists. It implements Serializable, and the
 * constructor stores the given list reference.
 */
package com.talveno.haoshuimian.MVP.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Discribe:冥想ModelV4
 * Use:
 */

public class NewMusic4Model implements Serializable {
    public String tips;
    public String evaids;
    public String buytype;
    public String isevaluate;
    public String title;
    public String major_type;
    public ArrayList<Music4Model> lists;

    public NewMusic4Model(){

    }

    public NewMusic4Model(String tips, String evaids, String buytype, String isevaluate, String title, String major_type, ArrayList<Music4Model> lists) {
        this.tips = tips;
        this.evaids = evaids;
        this.buytype = buytype;
        this.isevaluate = isevaluate;
        this.title = title;
        this.major_type = major_type;
        this.lists = lists;
    }
}

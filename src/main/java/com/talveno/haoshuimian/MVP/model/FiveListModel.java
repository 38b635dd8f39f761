/*
 * Holds one list entry with a title, a display flag and the FiveDataModel link it opens.
 */
package com.talveno.haoshuimian.MVP.model;

public class FiveListModel {
    public String title;
    public String isshow;  //10 30显示，50 80不显示
    public FiveDataModel datalist;

    public FiveListModel() {
    }

    public FiveListModel(String title, String isshow, FiveDataModel datalist) {
        this.title = title;
        this.isshow = isshow;
        this.datalist = datalist;
    }

    /**
     * datalist is printed through FiveDataModel's own toString, so the nested link fields appear
     * inline. A null datalist prints as null.
     */
    @Override
    public String toString() {
        return "FiveListModel{" +
                "title='" + title + '\'' +
                ", isshow='" + isshow + '\'' +
                ", datalist=" + datalist +
                '}';
    }
}

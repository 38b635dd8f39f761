/*
 * Describes one selectable diary type by title, mark and a clinical-use flag, all kept as Strings.
 */
package com.talveno.haoshuimian.MVP.model;

public class ChoiceDiarytypeModel {
    public String title;
    public String mark;
    public String isuse;  //是否临床问题：10非临床问题记录数据 30临床问题记录数据

    public ChoiceDiarytypeModel() {
    }

    public ChoiceDiarytypeModel(String title, String mark, String isuse) {
        this.title = title;
        this.mark = mark;
        this.isuse = isuse;
    }
}

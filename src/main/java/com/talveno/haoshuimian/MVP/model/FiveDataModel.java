/*
 * Holds a link target: a link type code, a link code and an extra link value, all as Strings.
 */
package com.talveno.haoshuimian.MVP.model;

public class FiveDataModel {
    // 1：问卷，2：医生推荐，3：BTI,4:预约睡眠时间,5:咨询医生，6：商品,7:扫一扫 8:发绑定指令 9:首页标签 10:设备绑定
    public String linktype;
    public String linkcode;
    public String linkarr;

    public FiveDataModel() {
    }

    public FiveDataModel(String linktype, String linkcode, String linkarr) {
        this.linktype = linktype;
        this.linkcode = linkcode;
        this.linkarr = linkarr;
    }

    /**
     * Prints linktype and linkcode inside single quotes and linkarr without quotes. A null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "FiveDataModel{" +
                "linktype='" + linktype + '\'' +
                ", linkcode='" + linkcode + '\'' +
                ", linkarr=" + linkarr +
                '}';
    }
}

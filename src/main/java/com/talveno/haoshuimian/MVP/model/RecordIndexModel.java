/*
 * Top-level sleep log data: num, type, tips, needpop, isbind and mallproduct strings and the
 * titleary list of RecordModel entries, one for each log item.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

/**
 * 功能描述：
 * 睡眠日志主体
 *
 */

public class RecordIndexModel {

    public String num;
    public String type;
    public String tips;
    public String needpop;
    public String isbind;
    public String mallproduct;
    public List<RecordModel> titleary;

    public RecordIndexModel(){

    }

    /**
     * Fields are assigned in parameter order with no copies, so the list stays shared with the
     * caller.
     */
    public RecordIndexModel(String num, String type, String tips, String needpop, String isbind, String mallproduct, List<RecordModel> titleary) {
        this.num = num;
        this.type = type;
        this.tips = tips;
        this.needpop = needpop;
        this.isbind = isbind;
        this.mallproduct = mallproduct;
        this.titleary = titleary;
    }
}

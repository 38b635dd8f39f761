/*
 * Plain holder of doctor info, a tip, a count string and a list of entries with dates, flags and a
 * list of take strings, all kept as public fields with no validation.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class YiZhuMedModel {

    public DoctorinfoBean doctorinfo;
    public String tips;
    public String num;
    public List<ListBean> lists;

    public static class DoctorinfoBean {
        public int doctorid;
        public String doctorpic;
    }

    public static class ListBean {
        public String diaryid;
        public String thumburl;
        public String brandid;
        public String brand;
        public String stopdate;
        public String isdurg;
        public String btn;
        public List<String> take;
    }
}

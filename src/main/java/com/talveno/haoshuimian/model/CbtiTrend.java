/*
 * A page of trend posts: total and page as strings, plus the list of Trend records.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class CbtiTrend {
    public String total;
    public String page;
    public List<Trend> lists;

    /**
     * Static nested class, so it can be created without an outer CbtiTrend instance.
     */
    public static class Trend {
        public String trendid;
        public String headpic;
        public String content;
        public String othername;
        public String num;
        public String time;
    }
}

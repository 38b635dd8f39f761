/*
 * Plain holder of a count string and a list of evaluation items, each with content, status, title,
 * type, evaids and gourl strings; EvavideoBean nests an Extra holding did and type.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class YizhuEvaluateModel {

    public String num;
    public List<SleepevaBean> sleepeva;

    public static class EvavideoBean {
        public String content;
        public String status;
        public String title;
        public Extra extra;

        public static class Extra {

            public String did;
            public String type;
        }
    }

    public static class SleepevaBean {
        public String content;
        public String status;
        public String title;
        public String type;
        public String evaids;
        public String gourl;
    }
}

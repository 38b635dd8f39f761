/*
 * Holds six MyChartModel lists plus a string list xs. They are set through the seven-argument
 * constructor, since no no-argument constructor is declared.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.MyChartModel;

import java.util.List;

public class SleepReportModel {
    public List<MyChartModel> as;
    public List<MyChartModel> bs;
    public List<MyChartModel> cs;
    public List<MyChartModel> ds;
    public List<MyChartModel> es;
    public List<MyChartModel> hs;
    public List<String> xs;


    /**
     * xs comes first, then ds, cs, bs, hs, es, as. Swapping two lists still compiles, because they
     * all share one type.
     */
    public SleepReportModel(List<String> xs, List<MyChartModel> ds, List<MyChartModel> cs, List<MyChartModel> bs, List<MyChartModel> hs, List<MyChartModel> es, List<MyChartModel> as) {
        this.xs = xs;
        this.ds = ds;
        this.cs = cs;
        this.bs = bs;
        this.hs = hs;
        this.es = es;
        this.as = as;
    }
}

/*
 * Pairs a problemid with a title, both public strings set by the two-argument constructor.
 */
package com.talveno.haoshuimian.model;

public class MatterModel {
    public String problemid;
    public String title;
    public MatterModel() {
    }

    public MatterModel(String problemid, String title) {
        this.problemid = problemid;
        this.title = title;
    }
}

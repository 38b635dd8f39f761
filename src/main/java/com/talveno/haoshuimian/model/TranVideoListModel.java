/*
 * Holds one training video list entry as public Strings: lock and open flags, title, stage name,
 * total, cover, current class, view count and a code.
 */
package com.talveno.haoshuimian.model;

public class TranVideoListModel {
    public String locked;
    public String open;
    public String title;
    public String stagesname;
    public String total;
    public String cover;
    public String nowclass;
    public String viewnum;
    public String tcode;

    /**
     * The eighth argument is tcode and the ninth is viewnum, the reverse of the field order, so
     * positional calls must follow this signature rather than the declarations.
     */
    public TranVideoListModel(String locked, String open, String title, String stagesname, String total, String cover, String nowclass, String tcode, String viewnum) {
        this.locked = locked;
        this.open = open;
        this.title = title;
        this.stagesname = stagesname;
        this.total = total;
        this.cover = cover;
        this.nowclass = nowclass;
        this.viewnum = viewnum;
        this.tcode = tcode;
    }
    public TranVideoListModel() {
    }
}

/*
 * Wraps a single fileid string with a getter, a setter and a toString that shows the value.
 */
package com.talveno.haoshuimian.model;

public class DiscoverFileIdModel {
    public String fileid;
    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public DiscoverFileIdModel() {
    }

    public DiscoverFileIdModel(String fileid) {
        this.fileid = fileid;
    }

    @Override
    public String toString() {
        // A null fileid prints inside the quotes, as fileid='null'.
        return "DiscoverFileIdModel{" +
                "fileid='" + fileid + '\'' +
                '}';
    }
}

/*
 * Holds eight strings and implements Serializable; standard Java serialization can write it
 * because every field is a String.
 */
package com.talveno.haoshuimian.MVP.model;

import java.io.Serializable;

public class VideoFragmentModel implements Serializable {
    public String title;
    public String thumb;
    public String doctorid;
    public String type;
    public String description;
    public String typename;
    public String viewnum;
    public String did;


    public VideoFragmentModel() {
    }

    /**
     * Takes did first and doctorid second, an order unlike the field declarations; all eight
     * arguments are stored as given.
     */
    public VideoFragmentModel(String did, String doctorid, String title, String thumb, String type, String description, String typename, String viewnum) {
        this.did = did;
        this.doctorid = doctorid;
        this.title = title;
        this.thumb = thumb;
        this.type = type;
        this.description = description;
        this.typename = typename;
        this.viewnum = viewnum;

    }
}

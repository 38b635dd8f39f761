/*
 * Holds a topic's name, thumbnail and attendee count as public Strings, filled by the
 * three-argument constructor or left null.
 */
package com.talveno.haoshuimian.model;

public class TopicsModel {
    public String name;
    public String thumb;
    public String attendnum;
    public TopicsModel(String name, String thumb, String attendnum) {
        this.name = name;
        this.thumb = thumb;
        this.attendnum = attendnum;
    }
    public TopicsModel() {
    }
}

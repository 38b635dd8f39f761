/*
 * Holds a name and a type string; the empty constructor leaves both null.
 */
package com.talveno.haoshuimian.MVP.model;

public class VideoTypeModel {
    public String name;
    public String type;


    public VideoTypeModel() {
    }

    public VideoTypeModel(String name, String type) {
        this.name = name;
        this.type = type;
    }
}

/*
 * A name and content pair, set through the constructor or directly on the public fields.
 */
package com.talveno.haoshuimian.MVP.model;

public class LiveDoctorModel {

    public String name;
    public String content;

    public LiveDoctorModel(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public LiveDoctorModel() {
    }
}

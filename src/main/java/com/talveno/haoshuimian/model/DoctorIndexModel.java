/*
 * Holds the doctor index screen: a tips string, a list of ad contents, the user's doctor, a page
 * of doctors, and three more strings: customrongkey, consult and revisit.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DoctorIndexModel {

    public String tips;
    public List<String> adcontents;
    public DoctorAskMyDoctorModel mydoctor;

    /**
     * Unless the page was built with its no-arg constructor, doctors.result may be null.
     */
    public DoctorAskDoctorsModel doctors;

    public String customrongkey;

    public String consult;
    public String revisit;

    /**
     * Leaves every field null, including mydoctor and doctors.
     */
    public DoctorIndexModel() {
    }

    public DoctorIndexModel(String tips, List<String> adcontents, DoctorAskMyDoctorModel mydoctor, DoctorAskDoctorsModel doctors, String customrongkey, String consult, String revisit) {
        this.tips = tips;
        this.adcontents = adcontents;
        this.mydoctor = mydoctor;
        this.doctors = doctors;
        this.customrongkey = customrongkey;
        this.consult = consult;
        this.revisit = revisit;
    }
}

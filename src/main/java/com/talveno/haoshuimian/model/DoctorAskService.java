/*
 * Groups a doctor's four service options: imgtext, appoint, visit and clinic. Each is kept in a
 * private field with a getter and setter. ClinicModel comes from the MVP model package, and the
 * other three types come from this one.
 */
package com.talveno.haoshuimian.model;

import com.talveno.haoshuimian.MVP.model.ClinicModel;

public class DoctorAskService {

    private ImaTextModel imgtext;
    private AppointModel appoint;
    private VisitModel visit;
    /**
     * clinic is held like the other three services, but toString below does not print it.
     */
    private ClinicModel clinic;

    public ClinicModel getClinic() {
        return clinic;
    }

    public void setClinic(ClinicModel clinic) {
        this.clinic = clinic;
    }

    public ImaTextModel getImgtext() {
        return imgtext;
    }

    public void setImgtext(ImaTextModel imgtext) {
        this.imgtext = imgtext;
    }


    public AppointModel getAppoint() {
        return appoint;
    }

    public void setAppoint(AppointModel appoint) {
        this.appoint = appoint;
    }

    public VisitModel getVisit() {
        return visit;
    }

    public void setVisit(VisitModel visit) {
        this.visit = visit;
    }

    @Override
    public String toString() {
        // Prints imgtext, appoint and visit through their own toString methods. A null service
        // prints as null.
        return "DoctorAskService{" +
                "imgtext=" + imgtext +
                ", appoint=" + appoint +
                ", visit=" + visit +
                '}';
    }
}

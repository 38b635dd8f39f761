/*
 * Groups the booking page's data into one holder: the doctor, the bookable time slots as a list of
 * pages, and the notice lines. Setters keep the given objects by reference, and any field never
 * set stays null.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.model;

import com.talveno.haoshuimian.model.DocInfo;

import java.util.List;

/**
 * 心理咨询预约页: 医生信息, 可约时段 (每个内层列表为一页), 须知
 */
public class MentalReserveModel {
    private DocInfo doctor;
    /**
     * Outer list is the pages and each inner list holds that page's MentalDate entries, so an
     * empty outer list means no slots at all.
     */
    private List<List<MentalDate>> mental;
    /**
     * One string per notice line, kept in the order given.
     */
    private List<String> notice;

    public MentalReserveModel() {
    }

    public DocInfo getDoctor() {
        return doctor;
    }

    public void setDoctor(DocInfo doctor) {
        this.doctor = doctor;
    }

    public List<List<MentalDate>> getMental() {
        return mental;
    }

    public void setMental(List<List<MentalDate>> mental) {
        this.mental = mental;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }
}

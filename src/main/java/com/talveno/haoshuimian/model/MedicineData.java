/*
 * Holds two lists with plain accessors: mybrand of MedicineModel and chemicals of
 * MedicineAllModel. toString concatenates both lists, so each prints through the list's own
 * toString, or as null when unset.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class MedicineData {
    private List<MedicineModel> mybrand;
    private List<MedicineAllModel> chemicals;

    public List<MedicineModel> getMybrand() {
        return mybrand;
    }

    public void setMybrand(List<MedicineModel> mybrand) {
        this.mybrand = mybrand;
    }

    public List<MedicineAllModel> getChemicals() {
        return chemicals;
    }

    public void setChemicals(List<MedicineAllModel> chemicals) {
        this.chemicals = chemicals;
    }

    @Override
    public String toString() {
        return "MedicineData{" +
                "mybrand=" + mybrand +
                ", chemicals=" + chemicals +
                '}';
    }
}

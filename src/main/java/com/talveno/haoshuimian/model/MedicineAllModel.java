/*
 * Mutable bean for one category entry: an id, a name and a selection flag kept on the device.
 */
package com.talveno.haoshuimian.model;

/**
 * 药物分类
 */
public class MedicineAllModel {
    private String chemicalid;
    private String name;
    /**
     * select is not set by either constructor, so it stays false until setSelect is called.
     */
    private boolean select;

    public MedicineAllModel() {
    }

    /**
     * Sets only the id and the name; select keeps its default of false.
     */
    public MedicineAllModel(String chemicalid, String name) {
        this.chemicalid = chemicalid;
        this.name = name;
    }

    public String getChemicalid() {
        return chemicalid;
    }

    public void setChemicalid(String chemicalid) {
        this.chemicalid = chemicalid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Pairs a name with a brandid as public strings. It implements Serializable so instances can be
 * written by Java object serialization.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class MedicineModel1 implements Serializable {

    public String name;
    public String brandid;
    public MedicineModel1() {
    }

    public MedicineModel1(String name, String brandid) {
        this.name = name;
        this.brandid = brandid;

    }
}

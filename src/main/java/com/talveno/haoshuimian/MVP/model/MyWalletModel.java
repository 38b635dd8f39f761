/*
 * Wallet summary values: total, monthout and monthget are floats, while monthin, monthcz and
 * active are strings, so code reading them must handle the two kinds differently. Only
 * assignments, no computation.
 */
package com.talveno.haoshuimian.MVP.model;

public class MyWalletModel {
    public float total;
    public String monthin;
    public float monthout;
    public String monthcz;
    public float monthget;
    public String active;

    public MyWalletModel(){

    }

    public MyWalletModel(float total, String monthin, float monthout, String monthcz, float monthget, String active) {
        this.total = total;
        this.monthin = monthin;
        this.monthout = monthout;
        this.monthcz = monthcz;
        this.monthget = monthget;
        this.active = active;
    }
}

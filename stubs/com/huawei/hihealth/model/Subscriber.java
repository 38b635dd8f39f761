/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.model.Subscriber (plain data holder). */
package com.huawei.hihealth.model;

public class Subscriber {
    private String filter;

    public Subscriber(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }
}

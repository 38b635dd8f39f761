/*
 * Holds one line of the sleep coin history: a name, an amount and a creation time, all strings.
 * The num value must be parsed before totals are summed, and createtime before dates are compared.
 */
package com.talveno.haoshuimian.model;

/**
 * 睡眠币明细
 */
public class SleepCoinDescModel {
    private String name;
    private String num;
    private String createtime;

    public SleepCoinDescModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}

/*
 * Pairs a type string with a num string; both are public and left null by the no-argument
 * constructor.
 */
package com.talveno.haoshuimian.model;

public class RewardModel {
    public String type;
    public String num;

    public RewardModel() {
    }

    public RewardModel(String type, String num) {
        this.type = type;
        this.num = num;
    }
}

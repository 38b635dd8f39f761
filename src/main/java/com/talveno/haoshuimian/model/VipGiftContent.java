/*
 * Pairs a gift item's name with its amount. The amount is kept as a string and must be parsed
 * before any arithmetic.
 */
package com.talveno.haoshuimian.model;

/**
 * 会员礼包的一项内容
 */
public class VipGiftContent {
    private String name;
    private String amount;

    public VipGiftContent() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

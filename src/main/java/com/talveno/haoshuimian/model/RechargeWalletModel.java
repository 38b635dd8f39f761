/*
 * Describes one recharge option as an amount, a give value and a status string. All three are text
 * with no parsing or validation here, so callers must parse amount and give before any arithmetic.
 */
package com.talveno.haoshuimian.model;

/**
 * 充值档位; status 为 "Y" 时选中
 */
public class RechargeWalletModel {
    private String amount;
    private String give;
    private String status;

    public RechargeWalletModel() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGive() {
        return give;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

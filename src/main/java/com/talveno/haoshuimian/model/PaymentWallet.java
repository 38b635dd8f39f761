/*
 * Describes the wallet offered at payment time with three strings and no logic. Its flags are
 * text, not booleans, so callers compare them with string equality and must decide how to treat
 * null or unexpected values.
 */
package com.talveno.haoshuimian.model;

/**
 * 钱包: enabled 为 "N" 时余额不足, isshow 为 "Y" 时显示钱包支付
 */
public class PaymentWallet {
    private String balance;
    private String enabled;
    private String isshow;

    public PaymentWallet() {
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}

/*
 * Holds one wallet transaction line as a title, funds and creation time, all strings. Because
 * funds is text, callers must parse it for any sign check or sum.
 */
package com.talveno.haoshuimian.model;

/**
 * 钱包明细
 */
public class WalletSpendItemModel {
    private String title;
    private String funds;
    private String createtime;

    public WalletSpendItemModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFunds() {
        return funds;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}

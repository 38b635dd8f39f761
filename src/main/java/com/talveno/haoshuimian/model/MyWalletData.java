/*
 * Holds one page of wallet data: a maxid string and two lists of spend items, all null until set.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class MyWalletData {

    private String maxid;
    /**
     * The name reslut, spelled as is, is also used by getReslut and setReslut, so renaming the
     * field renames that property too.
     */
    private List<WalletSpendItemModel> reslut;
    private List<WalletSpendItemModel> lists;

    public List<WalletSpendItemModel> getReslut() {
        return reslut;
    }

    public void setReslut(List<WalletSpendItemModel> reslut) {
        this.reslut = reslut;
    }

    public List<WalletSpendItemModel> getLists() {
        return lists;
    }

    public void setLists(List<WalletSpendItemModel> lists) {
        this.lists = lists;
    }


    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    /**
     * Each list prints through WalletSpendItemModel's own toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "MyWalletData{" +
                "reslut=" + reslut +
                ", lists=" + lists +
                ", maxid='" + maxid + '\'' +
                '}';
    }
}

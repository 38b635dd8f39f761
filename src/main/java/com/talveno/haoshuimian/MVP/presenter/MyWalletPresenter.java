/*
 * Wallet contract: observe data, load summary, page spending history.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MyWalletPresenter {
    void initView();

    void getHttpData();

    void getConsumeHistory(boolean isBegin, String type);
}

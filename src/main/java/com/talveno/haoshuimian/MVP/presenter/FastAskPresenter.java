/*
 * Contract: view setup, opening the fast ask flow, and loading data.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface FastAskPresenter {
    void initView();

    void gotoFastAsk();

    void initHttpData();
}

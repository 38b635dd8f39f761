/*
 * Contract for a main-tab presenter covering setup, loading, messages and evaluation entry.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface Main4Presenter {
    void initView();

    void initHttpData();

    void getMessageNumber();

    void getMessageCotents();

    void intoEvaluateView();
}

/*
 * Main-tab presenter contract in which judge runs version and activity checks on a loaded
 * IndexModel.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.model.IndexModel;

public interface Main5Presenter {
    void initView();
    void judge(IndexModel model);
    void initHttpData();

    void getMessageNumber();

    void getMessageCotents();

    void intoEvaluateView();
}

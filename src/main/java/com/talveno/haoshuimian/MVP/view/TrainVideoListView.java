/*
 * Declares a status judgement on a MainTrainVideoListModel, routes to evaluation, login or two
 * purchase paths, and setup.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.MainTrainVideoListModel;

public interface TrainVideoListView {
    void judgeStatus(MainTrainVideoListModel data);

    void gotoEvaluate();

    void gotoLogin();

    void gotoBuySomething();

    void gotoBuySomethingAtTime();

    void initData();
}
